/*
 * Shows one of two web pages in a WebView, chosen by two tab labels, under a toolbar whose back
 * arrow goes to AboutBackClickListener. Each tab click sets the colours of both tabs, hides the
 * WebView, writes the page address into the url field and calls loadPage. loadPage applies the
 * WebView settings, installs a new WebViewClient, clears the WebView's history, form data and
 * cache, and then loads url. The WebView stays hidden until onPageFinished shows it. Load errors
 * either keep it hidden or close the activity, depending on how the error text compares with a
 * string resource.
 */
package com.talbetro.valvovo.activities.idtp.main.fragment.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.talbetro.valvovo.R;

import app.click.DebouncedClickListener;
import app.idtp.listeners.AboutBackClickListener;

public class IDTPAboutActivity extends AppCompatActivity {

    /**
     * Shared by loadPage, selectFirstTab and the second tab's handler. Those handlers hide it, and
     * only onPageFinished makes it visible again.
     */
    public WebView webView;
    public Toolbar toolbar;
    public TextView firstTab, secondTab;
    public static final int DEFAULT_TAB = 0;

    /**
     * The address that loadPage reads. Each tab handler overwrites it before calling loadPage, so
     * it holds the selected tab's page. Its starting value matches the first tab's page, which
     * suits onCreate's first load.
     */
    public String url = "https://wallet.example/binimoy_about.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idtpabout);
        webView = findViewById(R.id.aboutWebView);
        firstTab = findViewById(R.id.tab1);
        secondTab = findViewById(R.id.tab2);

        ((TextView) findViewById(R.id.tvToolbar)).setText(getString(R.string.additional_features));

        // This must run after all three findViewById calls, because selectFirstTab reads webView,
        // firstTab and secondTab. It hides the WebView before the first load starts.
        selectFirstTab();

        firstTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The steps run in this order because loadPage reads the field, so url has to be
                // assigned before the call.
                selectFirstTab();
                url = "https://wallet.example/binimoy_about.html";
                loadPage();
            }
        });

        secondTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Mirrors selectFirstTab with the roles of the two tabs swapped. Hiding the
                // WebView keeps the old page out of view until the new one finishes loading.
                webView.setVisibility(View.GONE);
                secondTab.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorErrorDarkRed));
                secondTab.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                firstTab.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                firstTab.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
                url="https://wallet.example/binimoy_charges.html";
                loadPage();
            }
        });

        toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // rather than null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AboutBackClickListener(this));

        // The first load uses the starting value of url, so the first tab's page opens without a
        // click.
        loadPage();
    }

    /**
     * Runs on every tab switch, so the settings are applied again and a new client replaces the
     * previous one each time. Clearing history, form data and cache (including disk files, since
     * the argument is true) means no state from the other tab's page carries over.
     */
    public final void loadPage() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().getUseWideViewPort();
        // In compatibility mode the WebView may let a secure page load some insecure subresources
        // instead of blocking all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Pairs with the hide calls in the tab handlers, so the page appears only once it
                // has finished loading.
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Legacy error callback, used on API levels below 23; newer levels call the
                // WebResourceRequest overload below.
                super.onReceivedError(view, errorCode, description, failingUrl);

                // A failed favicon request is ignored so that a missing icon does not hide a page
                // that loaded.
                if (failingUrl != null && failingUrl.contains("favicon.ico")) {
                    return;
                }


                // Example: if the description equals the resource string, ignoring case, and
                // failingUrl is non-null, the activity finishes. Any other non-null description
                // hides the WebView. A null description changes nothing.
                if (description != null && description.equalsIgnoreCase(getResources().getString(R.string.add_money_from_ebl_connection_reset))) {
                    if (description != null && failingUrl != null) {
                        finish();
                    }
                } else if (description != null) {
                    webView.setVisibility(View.GONE);
                    return;
                }
            }

            /** Handle Web Error*/
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Unlike the legacy callback, this one hides the WebView only when the failed
                // request is for the main frame, so failed subresources with a different
                // description leave the page showing. A matching description closes the activity
                // whatever the frame.
                super.onReceivedError(view, req, rerr);
                Intent intent = new Intent();

                if(req.getUrl().toString().contains("favicon.ico")) return;
                if (!rerr.getDescription().toString().equalsIgnoreCase(getResources().getString(R.string.add_money_from_ebl_connection_reset))) { if (req.isForMainFrame()) webView.setVisibility(View.GONE); }
                else if (req.getUrl() != null) finish();

            }
            @Override
            @TargetApi(23)
            public void onReceivedHttpError(WebView view, WebResourceRequest req, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, req, errorResponse);
                // Only main-frame HTTP errors are handled, apart from favicon requests. The
                // activity finishes when the reason phrase is null or matches the resource string.
                // Any other phrase leaves the page as it is.
                if(!req.isForMainFrame() || req.getUrl().toString().contains("favicon.ico")) return;
                if (errorResponse.getReasonPhrase() == null || errorResponse.getReasonPhrase().equalsIgnoreCase(getResources().getString(R.string.add_money_from_ebl_connection_reset))) {
                    if (req.getUrl() != null) finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Legacy overload: every link is loaded in this same WebView, and returning true
                // stops the default handling.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Example: a link with a scheme other than http or https is handed to an
                // ACTION_VIEW intent. A failure to start it, such as no app to handle it, is
                // swallowed. Returning true keeps the WebView from loading it. Returning false
                // lets the WebView load http and https links itself.
                if (request.getUrl() != null && (!request.getUrl().toString().startsWith("http://") && !request.getUrl().toString().startsWith("https://"))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                        view.getContext().startActivity(intent);
                    } catch (Exception ignored) {

                    }
                    return true;
                }
                return false;
            }

        });

        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        webView.loadUrl(url);
    }

    /**
     * Marks the first tab as selected and the second as not selected, and hides the WebView until
     * the next page finishes. onCreate and the first tab's handler call it before loading.
     */
    public final void selectFirstTab() {
        webView.setVisibility(View.GONE);
        firstTab.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorErrorDarkRed));
        firstTab.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        secondTab.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        secondTab.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
    }
}
