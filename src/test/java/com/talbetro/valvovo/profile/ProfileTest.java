/*
 * Robolectric tests that sign a customer in, open the profile tab through the drawer, and drive
 * each profile screen (QR code, basic info, address, nominee, security questions) by typing into
 * fields and clicking buttons. Each test checks the result either on screen or in what the test
 * backend holds for CUSTOMER, read through held(). openProfile sets main, and openPart and
 * next(main) depend on it to find the screen started next. Loads and saves finish asynchronously,
 * so checks poll through waitFor.
 */
package com.talbetro.valvovo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.view.PinEntryView;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.profile.ProfileFragment;
import com.talbetro.valvovo.activities.profile.ProfileQRCodeActivity;
import com.talbetro.valvovo.activities.profile.securityQuestion.ProfileSecurityQuestionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {
    /**
     * Set by openProfile in each test. next() looks up the screen that this activity starts.
     */
    private Activity main;

    /** Signs in and opens the profile tab from the drawer. */
    private ProfileFragment openProfile() throws Exception {
        main = signIn();
        ((CustomerMainActivity) main).navigationView.getMenu().performIdentifierAction(R.id.itemProfile, 0);
        // A one-element array lets the lambda store the fragment it finds, since a lambda can only
        // capture effectively final locals.
        ProfileFragment[] f = new ProfileFragment[1];
        waitFor("profile tab", () -> {
            for (Fragment x : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
                if (x instanceof ProfileFragment) f[0] = (ProfileFragment) x;
            // Waiting for qrBitmap as well means the tab has drawn its QR code before any test
            // touches it. If several fragments match, the last one in the list is kept.
            return f[0] != null && f[0].qrBitmap != null;
        });
        return f[0];
    }

    /** Opens a part of the profile from the profile tab. */
    private Activity openPart(int control) throws Exception {
        // Every part is reached from a fresh sign-in and profile tab; control is the id of the row
        // to tap.
        click(openProfile().getView().findViewById(control));
        return next(main);
    }

    private static void edit(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String edited(Activity a, int id) {
        // Reads through TextView, so it works for any text view. A value that a field's filter
        // rejected reads back as "".
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** What the backend holds of the customer's profile part. */
    private JsonNode held(String part) {
        // path() gives a missing node instead of null when the part is absent, so asText() yields
        // "" and size() yields 0, and waits can poll before anything is saved.
        return backend.state(CUSTOMER).path(part);
    }

    @Test
    public void profileTabShowsQrToShareAndSave() throws Exception {
        // FileProvider keeps its roots in a static cache, which outlives a test's data directory.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        ProfileFragment profile = openProfile();
        assertEquals(CUSTOMER, profile.txtViewWallet.getText().toString());
        assertEquals("Rahim Uddin", profile.txtViewUserName.getText().toString());
        click(profile.imgQrCode);
        ProfileQRCodeActivity qr = (ProfileQRCodeActivity) next(main);
        assertNotNull(qr.qrBitmap);
        click(qr, R.id.btnShareQR);
        // The started activity wraps the real share intent in EXTRA_INTENT. The stream URI inside
        // it must come from the app's file provider authority.
        Intent share = shadowOf(qr).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.talbetro.valvovo.fileprovider", uri.getAuthority());
        // The permission is granted first so that the save goes on to its attempt.
        shadowOf(qr.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(qr, R.id.btnSaveQr);
        // Robolectric has no media store to save into: the app reports the failure.
        waitFor("save result", () -> qr.getString(R.string.failed_to_save).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void basicInfoLoadsAndSavesEditedName() throws Exception {
        ProfileFragment profile = openProfile();
        // The NID data is set after the tab opens but before the basic info screen opens, so the
        // screen finds it when it loads.
        backend.setNid(CUSTOMER, "1234567890", "1990-01-15", "MALE");
        click(profile.getView().findViewById(R.id.layoutBasicInfo));
        Activity info = next(main);
        waitFor("profile loaded", () -> edited(info, R.id.etId).equals("1234567890"));
        assertEquals("Rahim Uddin", edited(info, R.id.etName));
        edit(info, R.id.etName, "Rahim Uddin Khan");
        click(info, R.id.btnNext);
        // The chained path() calls give "" until the save lands, so the poll never throws.
        waitFor("name saved", () -> held("profile").path("basicInfoDto").path("name").asText().equals("Rahim Uddin Khan"));
        // The screen finishes only after saving, so this confirms the save flow completed.
        waitFor("screen closed", info::isFinishing);
    }

    @Test
    public void formFiltersDropWhatTheyDoNotAllow() throws Exception {
        Activity info = openPart(R.id.layoutBasicInfo);
        // The name filter refuses a digit and a double space: the whole text is dropped, leaving
        // "". Dots and hyphens pass.
        edit(info, R.id.etName, "Rahim 2");
        assertEquals("", edited(info, R.id.etName));
        edit(info, R.id.etName, "Rahim  Uddin");
        assertEquals("", edited(info, R.id.etName));
        edit(info, R.id.etName, "Md. Rahim-Uddin");
        assertEquals("Md. Rahim-Uddin", edited(info, R.id.etName));
        // The address filter drops text containing a surrogate pair but keeps commas and slashes.
        edit(info, R.id.etPermanentAddress, "House 5 \uD83C\uDFE0");
        assertEquals("", edited(info, R.id.etPermanentAddress));
        edit(info, R.id.etPermanentAddress, "House 5, Road 2/A");
        assertEquals("House 5, Road 2/A", edited(info, R.id.etPermanentAddress));
    }

    @Test
    public void addressWithDistrictAndThanaIsSaved() throws Exception {
        Activity address = openPart(R.id.layoutAddress);
        Spinner district = address.findViewById(R.id.spinnerDistrict), thana = address.findViewById(R.id.spinnerThana);
        // A count above one is needed so that position 1 exists to select.
        waitFor("districts", () -> district.getCount() > 1);
        edit(address, R.id.etPresentAddress, "House 5, Road 2");
        edit(address, R.id.etPermanentAddress, "Village Char, Post Office Road");
        district.setSelection(1);
        // Thanas appear only after a district has been chosen.
        waitFor("thanas", () -> thana.getCount() > 1);
        thana.setSelection(1);
        // Idling the main looper lets the spinner selection callbacks run before Next reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(address, R.id.btnNext);
        // The present address is saved first and the permanent address second, as the indexes
        // below expect.
        waitFor("addresses saved", () -> held("addresses").size() == 2);
        JsonNode a = held("addresses").get(0), p = held("addresses").get(1);
        assertEquals("House 5, Road 2", a.path("addressLine").asText());
        assertEquals("PRESENT", a.path("addressType").asText());
        assertEquals(district.getItemAtPosition(1), a.path("districtName").asText());
        assertEquals(thana.getItemAtPosition(1), a.path("thanaName").asText());
        assertEquals("Village Char, Post Office Road", p.path("addressLine").asText());
        assertEquals("PERMANENT", p.path("addressType").asText());
    }

    @Test
    public void nomineeIsSavedAndLoaded() throws Exception {
        Activity nominee = openPart(R.id.layoutNominee);
        edit(nominee, R.id.etNID, "9876543210");
        edit(nominee, R.id.etNomineeName, "Amina Begum");
        edit(nominee, R.id.etNomineePhoneNumber, "01799999999");
        click(nominee, R.id.btnNext);
        waitFor("nominee saved", () -> held("nominee").path("name").asText().equals("Amina Begum"));
        // A new instance of the same screen has to load the nominee from the backend, not from the
        // old views.
        Activity again = reopen(nominee);
        waitFor("nominee loaded", () -> edited(again, R.id.etNomineeName).equals("Amina Begum"));
        assertEquals("01799999999", edited(again, R.id.etNomineePhoneNumber));
    }

    /** Opens the same screen again, as a user coming back to it. */
    private static Activity reopen(Activity like) throws Exception {
        // An explicit intent for the same class, started fresh.
        return host.AppStart.start(new Intent(like, like.getClass()));
    }

    @Test
    public void securityAnswersAreSavedThenUpdatedWithPin() throws Exception {
        Activity sq = openPart(R.id.layoutSecurityQuestion);
        waitFor("questions", () -> ((Spinner) sq.findViewById(R.id.spinnerQ1)).getCount() > 1);
        edit(sq, R.id.etAns1, "a");
        edit(sq, R.id.etAns2, "Dhaka");
        click(sq, R.id.btnNext);
        // A one-letter answer is refused with an error on etAns1, and nothing is saved yet.
        assertNotNull(((EditText) sq.findViewById(R.id.etAns1)).getError());
        edit(sq, R.id.etAns1, "Rangpur Zilla School");
        click(sq, R.id.btnNext);
        // Answers are stored in lower case: "Dhaka" is held as "dhaka", matched as a quoted JSON
        // string.
        waitFor("answers saved", () -> held("answers").toString().contains("\"dhaka\""));
        Activity again = reopen(sq);
        // A non-null answers field shows the saved answers have been loaded into the reopened
        // screen.
        waitFor("answers loaded", () -> ((ProfileSecurityQuestionActivity) again).answers != null);
        edit(again, R.id.etAns1, "Rangpur Zilla School");
        Spinner q2 = again.findViewById(R.id.spinnerQ2);
        q2.setSelection(q2.getCount() - 1); // another question: "What is your favourite food?"
        edit(again, R.id.etAns2, "Sylhet");
        click(again, R.id.btnNext);
        // Changing answers that already exist asks for the PIN before saving.
        waitFor("PIN asked", () -> shown(again.findViewById(R.id.pin_entry_view)));
        ((PinEntryView) again.findViewById(R.id.pin_entry_view)).getEditText().setText(PIN);
        click(again, R.id.btnPay);
        // The changed answer is read under key "4" and is held in lower case, so "Sylhet" becomes
        // "sylhet".
        waitFor("answers updated", () -> "sylhet".equals(held("answers").path("4").asText()));
    }
}
