/*
 * Shows the fees-and-charges web page in a WebView, loading the tp_fees_charge_link URL with the
 * user's JWT sent as an Authorization header, behind a full-width progress dialog. The static
 * progressDialog is shown once in onCreate. The WebViewClient dismisses it when a page finishes,
 * when a URL is overridden, or when any error arrives. Errors on the main page set RESULT_OK and
 * close the screen. Back and up navigation also close it, with an isBackPressed extra of 1 in the
 * result intent.
 */
package com.talbetro.valvovo.activities.feescharge;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.prefs.UserSession;

import com.talbetro.valvovo.R;

import java.util.HashMap;

public class FeesChargeActivity extends AppCompatActivity {

    public static ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // requestFeature has to run before super.onCreate and setContentView. If there is no
            // support action bar these calls throw, and the catch only logs, so the screen still
            // opens.
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            getSupportActionBar().hide();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            Log.d("TP App", "No actionbar found to hide");
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_charge);

        WebView view = findViewById(R.id.fees_charge_webview);
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setAllowUniversalAccessFromFileURLs(false);
        view.getSettings().setAllowFileAccessFromFileURLs(false);
        // JavaScript is on for the page, file URLs cannot reach other origins, and compatibility
        // mode lets the page load some insecure sub-resources.
        view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Being cancelable, the dialog can be dismissed with the back key while the page is still
        // loading.
        progressDialog = new ProgressDialog(this, R.style.Theme_CustomProgressDialog);
        progressDialog.setTitle(getString(R.string.loading));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(true);

        if (progressDialog != null) {
            progressDialog.show();
        }
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        // A dimAmount of 1.0 fully darkens what lies behind the dialog, and the layout call
        // stretches it to the screen width; the dialog window exists by now because show ran
        // first.
        lp.dimAmount = 1.0f;
        progressDialog.getWindow().setAttributes(lp);
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        HashMap<String, String> authenticationHeaders = new HashMap<>();
        String authToken = UserSession.getInstance(this).jwtToken;
        // The "token " prefix is added only once: "abc" becomes "token abc", an already prefixed
        // value is left as is, and a null token goes into the map as null.
        if (authToken != null && !authToken.startsWith("token ")) {
            authToken = "token " + authToken;
        }
        authenticationHeaders.put("Authorization", authToken);

        view.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished page, including later navigations, calls dismiss on the same
                // dialog.
                progressDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On this legacy path the dialog is dismissed and RESULT_OK set for every error. A
                // failing URL that contains favicon.ico never closes the screen.
                super.onReceivedError(view, errorCode, description, failingUrl);
                Intent intent = new Intent();

                progressDialog.dismiss();
                FeesChargeActivity.this.setResult(RESULT_OK, intent);

                // With a non-null description the screen finishes, unless the text equals
                // add_money_from_ebl_connection_reset and the URL is null; a null description
                // always leaves it open. For example, a timeout message on a page URL takes the
                // first branch, and the reset text with a URL takes the second.
                if (failingUrl == null || !failingUrl.contains("favicon.ico")) {
                    if (description != null && !description.equalsIgnoreCase(FeesChargeActivity.this.getResources().getString(R.string.add_money_from_ebl_connection_reset))) {
                        intent.putExtra("isError", 2);
                        FeesChargeActivity.this.finish();
                    } else if (description != null && failingUrl != null) {
                        intent.putExtra("isError", 2);
                        FeesChargeActivity.this.finish();
                    }
                }
            }

            // Newer error path with the same rules as the legacy one, applied to main-frame
            // loads only; a null rerr leaves the screen open.
            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
                Intent intent = new Intent();

                progressDialog.dismiss();
                FeesChargeActivity.this.setResult(RESULT_OK, intent);

                if (req.isForMainFrame() && !req.getUrl().toString().contains("favicon.ico")) {
                    if (rerr != null && !rerr.getDescription().toString().equalsIgnoreCase(FeesChargeActivity.this.getResources().getString(R.string.add_money_from_ebl_connection_reset))) {
                        intent.putExtra("isError", 2);
                        FeesChargeActivity.this.finish();
                    } else if (rerr != null && req.getUrl() != null) {
                        intent.putExtra("isError", 2);
                        FeesChargeActivity.this.finish();
                    }
                }
            }

            // HTTP error replies for main-frame loads follow the same rules; a missing reason
            // phrase falls to the second branch, which still finishes.
            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest req, WebResourceResponse rerr) {
                super.onReceivedHttpError(view, req, rerr);
                Intent intent = new Intent();

                progressDialog.dismiss();
                FeesChargeActivity.this.setResult(RESULT_OK, intent);

                if (req.isForMainFrame() && !req.getUrl().toString().contains("favicon.ico")) {
                    if (rerr != null && rerr.getReasonPhrase() != null && !rerr.getReasonPhrase().toString().equalsIgnoreCase(FeesChargeActivity.this.getResources().getString(R.string.add_money_from_ebl_connection_reset))) {
                        intent.putExtra("isError", 2);
                        FeesChargeActivity.this.finish();
                    } else if (rerr != null && req.getUrl() != null) {
                        intent.putExtra("isError", 2);
                        FeesChargeActivity.this.finish();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation is loaded here with a plain loadUrl, so the Authorization header
                // from onCreate goes only with the first request. Returning true marks the URL as
                // handled by this method.
                view.loadUrl(url);
                progressDialog.dismiss();
                return true;
            }
        });

        // History, form data and cache (including disk files, because of the true flag) are
        // cleared before the first load, so each opening starts fresh.
        view.clearHistory();
        view.clearFormData();
        view.clearCache(true);

        String baseUrl = getResources().getString(R.string.tp_fees_charge_link);
        view.loadUrl(baseUrl, authenticationHeaders);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super: it sets RESULT_OK with isBackPressed 1 and finishes, and the
        // toolbar up arrow below does the same.
        Intent intent = new Intent();
        intent.putExtra("isBackPressed", 1);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent();
        intent.putExtra("isBackPressed", 1);
        this.setResult(RESULT_OK, intent);
        finish();
        // Returning true tells the framework that the up navigation was handled.
        return true;
    }
}
