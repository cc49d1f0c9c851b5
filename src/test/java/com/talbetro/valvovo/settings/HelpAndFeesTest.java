/*
 * Checks the help screen and the fees page, both reached from the main screen's navigation drawer.
 * The help test gives the package a signature, checks the version, and taps it six times to get an
 * 11-character hash in a toast and on the clipboard. The fees test checks the URL and token header
 * the WebView loads and fetches the same page over real HTTP. It then fails the load so the screen
 * closes and the main screen shows a try-again dialog.
 */
package com.talbetro.valvovo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.feescharge.FeesChargeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import app.prefs.UserSession;
import host.AppStart;

/** Help (version, app hash) and fees and charges. */
public class HelpAndFeesTest extends AppTest {

    /**
     * Runs the drawer item with this id as a tap would; 0 passes no extra flags.
     */
    private static void drawer(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void helpShowsVersionAndSixTapsTheAppHash() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Gives the installed package a signing certificate, so the app has something to compute
        // the hash from.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        Activity main = signIn();
        drawer(main, R.id.itemHelpNSupport);
        waitFor("the help screen", () -> main.findViewById(R.id.tvAppVersion) != null);
        TextView version = main.findViewById(R.id.tvAppVersion);
        assertEquals("1.2.7", version.getText().toString());
        assertEquals(main.getString(R.string.help_label), text(main, R.id.toolbar_title));
        // The sixth tap shows the hash in a toast and copies the same text to the clipboard.
        for (int i = 0; i < 6; i++) click(version);
        String hash = ShadowToast.getTextOfLatestToast();
        assertEquals(11, hash.length());
        assertEquals(hash, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void feesPageFromTheStandIn() throws Exception {
        Activity main = signIn();
        drawer(main, R.id.nav_fees_n_charges);
        // The fees screen is started for a result, so its intent is read from the
        // started-for-result record.
        Intent feesIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        FeesChargeActivity fees = (FeesChargeActivity) AppStart.start(feesIntent);
        ShadowWebView web = shadowOf((WebView) fees.findViewById(R.id.fees_charge_webview));
        String url = fees.getString(R.string.tp_fees_charge_link);
        assertEquals(url, web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        // The WebView sends the session's JWT as "token <jwt>" in the Authorization header.
        assertEquals("token " + UserSession.getInstance(fees).jwtToken, headers.get("Authorization"));
        // what the WebView fetches
        HttpResponse<String> page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                .header("Authorization", headers.get("Authorization")).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("Send Money"));

        // a page that fails to load closes the screen and the main screen says so
        web.getWebViewClient().onReceivedError(null, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertTrue(fees.isFinishing());
        // Passes the fees screen's result back to the main screen by hand, which then shows the
        // error dialog.
        shadowOf(main).receiveResult(feesIntent, shadowOf(fees).getResultCode(), shadowOf(fees).getResultIntent());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.please_try_again_later), message.getText().toString());
    }
}
