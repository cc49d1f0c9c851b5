/*
 * Checks the settings screen, reached from the drawer by settings(). It covers switching to
 * Bangla, which restarts the screen and changes the drawer, and changing the PIN, both the
 * successful path and the server and local rejections. It also covers converting to a business
 * account. englishAgain resets the language singleton and default locale after every test.
 */
package com.talbetro.valvovo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.changePIN.ChangePINActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.setting.SettingsActivity;
import com.talbetro.valvovo.activities.registration.account_type.AccountTypeActivity;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.GenericSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AppSettings;

/** Settings — language, change PIN and account type. */
public class SettingsTest extends AppTest {

    /**
     * Signs in, opens Settings from the drawer and returns the settings screen.
     */
    private SettingsActivity settings() throws Exception {
        Activity main = signIn();
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.itemSettings, 0);
        return (SettingsActivity) next(main);
    }

    /** The language choice lives in a process-wide singleton; the next test starts in English again. */
    @After
    public void englishAgain() {
        AppSettings.instance = null;
        java.util.Locale.setDefault(java.util.Locale.ENGLISH);
    }

    @Test
    public void languageSwitchesToBangla() throws Exception {
        SettingsActivity settings = settings();
        assertEquals("Change PIN", text(settings, R.id.txt_change_pin));
        click(settings, R.id.txt_language_setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.ll_bangla));
        AppSettings.instance = null; // as read by the next start of the app
        assertEquals("bn", AppSettings.getInstance(settings).languagePreference);
        // Choosing a language closes the settings screen and starts it again, now in Bangla.
        assertTrue(settings.isFinishing());
        Activity restarted = next(settings);
        assertEquals(SettingsActivity.class, restarted.getClass());
        assertEquals("পিন পরিবর্তন", text(restarted, R.id.txt_change_pin));

        click(restarted, R.id.img_back);
        Activity main = next(restarted);
        assertEquals(CustomerMainActivity.class, main.getClass());
        // The main screen reached by Back also shows its drawer items in Bangla.
        assertEquals("ফি ও চার্জ", ((NavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(R.id.nav_fees_n_charges).getTitle().toString());
    }

    /**
     * Opens Change PIN from settings, fills the current, new and confirm fields and submits. It
     * returns at once, without waiting for the server.
     */
    private ChangePINActivity changePin(String current, String pin, String confirm) throws Exception {
        SettingsActivity settings = settings();
        click(settings, R.id.txt_change_pin);
        ChangePINActivity change = (ChangePINActivity) next(settings);
        type(change, R.id.etCurPIN, current);
        type(change, R.id.etNewPIN, pin);
        type(change, R.id.etConPIN, confirm);
        click(change, R.id.buttonChangePIN);
        return change;
    }

    @Test
    public void changePinThenLoginWithIt() throws Exception {
        ChangePINActivity change = changePin(PIN, "4321", "4321");
        // The screen closes only after the server accepts the change.
        waitFor("the screen to close", change::isFinishing);
        assertEquals(change.getString(R.string.pin_change_successful), ShadowToast.getTextOfLatestToast());
        while (shadowOf(change).getNextStartedActivity() != null) ; // the user leaves; the app starts anew
        Activity main = next(submitLogin(CUSTOMER, "4321"));
        assertEquals(CustomerMainActivity.class, main.getClass());
    }

    @Test
    public void wrongCurrentPinAndLocalChecks() throws Exception {
        ChangePINActivity change = changePin("9999", "4321", "4321");
        // The server rejects the wrong current PIN; its answer appears as a snackbar with the
        // e4010 text.
        waitFor("the wrong-PIN message", () -> change.getString(R.string.e4010).equals(snackbar(change)));
        // A mismatch between the new and confirm fields is caught on the screen and shown under
        // the confirm field.
        type(change, R.id.etConPIN, "4322");
        click(change, R.id.buttonChangePIN);
        assertEquals(change.getString(R.string.pin_dont_match), error(change, R.id.etConPIN));
        // A two-digit PIN fails the length check, shown under the new-PIN field.
        type(change, R.id.etNewPIN, "43");
        click(change, R.id.buttonChangePIN);
        assertEquals(change.getString(R.string.minimum_PIN), error(change, R.id.etNewPIN));
    }

    /**
     * Returns the TextInputLayout's error as a string, or null when it shows none.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((TextInputLayout) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void convertToBusinessAccount() throws Exception {
        SettingsActivity settings = settings();
        click(settings, R.id.txt_convert_to_business_account);
        AccountTypeActivity type = (AccountTypeActivity) next(settings);
        // Choosing the business option reveals the shop name field.
        click(type.binding.businessLayout);
        type.binding.businessNameInput.setText("Rahim Store");
        click(type.binding.confirmButton);
        assertEquals(GenericSuccessActivity.class, next(type).getClass());
        // The backend saved the shop name in the customer's business profile.
        assertEquals("Rahim Store", backend.state(CUSTOMER).path("profile").path("bizInfoDto").path("shopName").asText());
    }
}
