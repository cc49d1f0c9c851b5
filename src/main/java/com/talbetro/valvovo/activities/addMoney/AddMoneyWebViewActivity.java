/*
 * Runs a card payment page for adding money inside a WebView and returns an outcome to the
 * activity that started it. onCreate reads the baseUrl, wallet and amount extras and sends the
 * session token as an Authorization header with the order request. A progress dialog stays up
 * until a page finishes, a URL is overridden or a load fails. The page ends the flow through the
 * AddMoneyJs bridge, while main-frame load errors, back and up end it from here. Every exit sets
 * RESULT_OK, and paymentStatus carries 2 for errors and up and 3 for back.
 */
package com.talbetro.valvovo.activities.addMoney;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talbetro.valvovo.R;
import app.prefs.AppSettings;
import app.prefs.UserSession;
import app.util.StringConcatUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AddMoneyWebViewActivity extends AppCompatActivity {
    public Context context;
    /**
     * Shared by all instances. It is created and shown in onCreate and dismissed when a page
     * finishes, a URL is overridden or a load error is handled.
     */
    public static ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Window features must be requested before content is set, so this runs before
            // setContentView. Without a support action bar these calls throw, and the exception is
            // only logged.
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            getSupportActionBar().hide();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            Log.d("NoboPay App", "No actionbar found to hide");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money_from_card);

        context = this;

        AppSettings.getInstance(AddMoneyWebViewActivity.this).initFingerprintKey(UserSession.getInstance(context).userId);

        // initialize locale
        Configuration config = getBaseContext().getResources().getConfiguration();
        // Applies the stored language preference to the base context's resources, so string
        // lookups after this point, such as the dialog title, use it.
        config.locale = new Locale(AppSettings.getInstance(context).languagePreference);
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // A missing extra comes back as null and appears as the text null in the order URL built
        // below.
        final String baseUrl = getIntent().getStringExtra("baseUrl");
        final String wallet = getIntent().getStringExtra("wallet");
        final String amount = getIntent().getStringExtra("amount");

        WebView addMoneyWebview = findViewById(R.id.addMoneyWebview);
        // JavaScript must be on for the page to call the AddMoneyJs bridge. File access and plain
        // HTTP content inside an HTTPS page are refused.
        addMoneyWebview.getSettings().setJavaScriptEnabled(true);
        addMoneyWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        addMoneyWebview.getSettings().setAllowFileAccess(false);
        addMoneyWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Page scripts see this object as AddMoneyJs, and its methods set the result and finish
        // this activity.
        addMoneyWebview.addJavascriptInterface(new PaymentJsInterface(this), "AddMoneyJs");

        progressDialog = new ProgressDialog(this, R.style.Theme_CustomProgressDialog);
        progressDialog.setTitle(getString(R.string.loading));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        if(progressDialog != null) {
            progressDialog.show();
        }

        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        // A dim amount of 1.0 fully darkens what lies behind the dialog, and the next lines make
        // the dialog span the screen width.
        lp.dimAmount = 1.0f;
        progressDialog.getWindow().setAttributes(lp);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Map<String, String> headers = new HashMap<>();
        String abbreviation = "token ";
        String token = UserSession.getInstance(this).jwtToken;

        // Adds the prefix only when it is missing: abc becomes token abc, token abc is kept as is,
        // and a null token goes into the header unchanged.
        if (token != null && !token.startsWith(abbreviation)) {
            token = StringConcatUtil.concat(abbreviation, token);
        }
        headers.put("Authorization", token);
        addMoneyWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Intent returnIntent = new Intent();
                progressDialog.dismiss();
                // setResult keeps this Intent, so a paymentStatus extra added below, before
                // finish, still reaches the caller.
                setResult(RESULT_OK, returnIntent);

                // An error on a URL containing favicon.ico, default.image.msoLogo or trans- leaves
                // the page open. For other URLs, a non-null description ends the flow with status
                // 2 when failingUrl is non-null, whether or not it matches the connection-reset
                // string. With a null failingUrl, only a non-matching description finishes.
                if (failingUrl != null && (failingUrl.contains("favicon.ico")|| failingUrl.contains("default.image.msoLogo") || failingUrl.contains("trans-"))) { }
                else if(description != null && !description.equalsIgnoreCase(getResources().getString(R.string.add_money_from_ebl_connection_reset))){
                    returnIntent.putExtra("paymentStatus", 2);
                    finish();
                }
                else if(description != null && failingUrl != null ){
                    returnIntent.putExtra("paymentStatus", 2);
                    finish();
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from images, scripts and other subresources are ignored; only the page
                // itself can end the flow.
                if (!request.isForMainFrame()) {
                    return;
                }
                Intent returnIntent = new Intent();
                progressDialog.dismiss();
                setResult(RESULT_OK, returnIntent);

                // The same URL filter applies here. Any other non-null error ends the flow with
                // status 2, including one with the connection-reset description, because the
                // request URL was already read above and so is non-null.
                if (request.getUrl().toString().contains("favicon.ico") ||request.getUrl().toString().contains("default.image.msoLogo") || request.getUrl().toString().contains("trans-")) { }
                else if(error != null && !error.getDescription().toString().equalsIgnoreCase(getResources().getString(R.string.add_money_from_ebl_connection_reset))){
                    returnIntent.putExtra("paymentStatus", 2);
                    finish();
                }
                else if(error != null && request.getUrl() != null){
                    returnIntent.putExtra("paymentStatus", 2);
                    finish();
                }

            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (!request.isForMainFrame()) {
                    return;
                }
                Intent returnIntent = new Intent();
                progressDialog.dismiss();
                setResult(RESULT_OK, returnIntent);

                // The same URL filter applies here. A null reason phrase skips the first branch
                // but still finishes through the second, so any non-null response for a main-frame
                // URL that is not filtered ends with status 2.
                if (request.getUrl().toString().contains("favicon.ico") || request.getUrl().toString().contains("default.image.msoLogo") || request.getUrl().toString().contains("trans-")) { }
                else if(errorResponse != null && errorResponse.getReasonPhrase() != null && !errorResponse.getReasonPhrase().toString().equalsIgnoreCase(getResources().getString(R.string.add_money_from_ebl_connection_reset))){
                    returnIntent.putExtra("paymentStatus", 2);
                    finish();
                }
                else if(errorResponse != null && request.getUrl() != null){
                    returnIntent.putExtra("paymentStatus", 2);
                    finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays in this WebView, and returning true marks the URL as
                // handled here. Later pages load without the progress dialog, since it is
                // dismissed and never shown again.
                view.loadUrl(url);
                progressDialog.dismiss();
                return true;
            }
        });

        // Clears earlier history, form data and cache, including disk files, before the order page
        // loads.
        addMoneyWebview.clearHistory();
        addMoneyWebview.clearFormData();
        addMoneyWebview.clearCache(true);
        // With base B, wallet W and amount 50, the page requested is
        // B/api/payment/create/order/W/50, sent with the Authorization header.
        addMoneyWebview.loadUrl(baseUrl + "/api/payment/create/order/" + wallet + "/" + amount, headers);

        // check if user is online
        boolean isOnline = false;
        // This check runs after the load has started, and when offline it only shows a toast; the
        // load is not stopped.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null){
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isOnline = activeNetwork != null &&
                    activeNetwork.isConnected();
        }

        if(!isOnline) {
            Toast.makeText(context, R.string.you_are_offline, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Back reports status 3, which differs from the 2 used for errors and up.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentStatus", 3);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Up reports status 2, the same status as a handled load error.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentStatus", 2);
        setResult(RESULT_OK, returnIntent);
        finish();
        return true;
    }
}
