/*
 * Checks the login screen's other controls. With a signature set on the package, tapping the
 * version five times shows nothing and the sixth tap shows an 11-character hash that is also
 * copied. Each of the two policy links opens the policy screen with the title for its text and
 * five rows. The Done key then submits the login. A second test checks that a redirect message
 * passed in the intent shows, then hides itself after seven seconds.
 */
package com.talbetro.valvovo.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.policy.PrivacyPolicyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import host.AppStart;

/** The login screen's other controls. */
public class LoginScreenTest extends AppTest {

    @Test
    public void versionTermsPrivacyAndDoneKey() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a signed install, as on a phone
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        LoginActivity login = (LoginActivity) AppStart.launch();
        assertEquals("1.2.7", text(login, R.id.tvAbout));
        // Five taps show no toast; the next tap is the sixth and shows the hash.
        for (int i = 0; i < 5; i++) click(login, R.id.tvAbout);
        assertNull(ShadowToast.getLatestToast());
        click(login, R.id.tvAbout);
        String hash = ShadowToast.getTextOfLatestToast();
        assertEquals(11, hash.length());
        assertEquals(hash, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        Spanned policy = (Spanned) ((TextView) login.findViewById(R.id.tv_policy)).getText();
        ClickableSpan[] links = policy.getSpans(0, policy.length(), ClickableSpan.class);
        // The policy text holds exactly two links, one for the terms and one for privacy.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(login.findViewById(R.id.tv_policy));
            PrivacyPolicyActivity page = (PrivacyPolicyActivity) next(login);
            String linked = policy.subSequence(policy.getSpanStart(link), policy.getSpanEnd(link)).toString();
            // The title depends on which link was tapped: the terms link opens the terms title,
            // any other opens the privacy title.
            assertEquals(linked.equals(login.getString(R.string.terms_of_use)) ? login.getString(R.string.terms_of_service_string)
                    : login.getString(R.string.privacy_policy_string), page.titleView.getText().toString());
            RecyclerView list = page.findViewById(R.id.lv_privacy_terms);
            // Both documents list five rows.
            assertEquals(5, list.getAdapter().getItemCount());
        }

        knownDevice();
        type(login, R.id.etUserMobileNo, CUSTOMER);
        type(login, R.id.ed_pin, PIN);
        // The keyboard's Done on the PIN field submits the login, as the button would.
        login.pinInput.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(CustomerMainActivity.class, next(login).getClass());
    }

    @Test
    public void redirectMessageShowsForSevenSeconds() throws Exception {
        // A message from an earlier screen, shown above the login form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("login_redirect_msg", "Your PIN was changed. Please log in again.");
        LoginActivity login = (LoginActivity) AppStart.start(intent);
        assertEquals(View.VISIBLE, login.errorText.getVisibility());
        assertEquals("Your PIN was changed. Please log in again.", login.errorText.getText().toString());
        // Eight seconds of looper time, past the seven seconds the message stays on screen.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(View.GONE, login.errorText.getVisibility());
    }
}
