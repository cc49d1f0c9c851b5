/*
 * Runs the sign-up and KYC journey end to end under Robolectric. signUp walks login, number entry
 * and OTP to the KYC hub. installVision swaps the labeler, text and face engines for fixed
 * answers, so capture and film can feed blank frames to the camera screen and still get a card or
 * a face. The engines are set process-wide, so installVision must run before any capture. The
 * three tests cover a rejected short number plus a wrong then right OTP, the full KYC-PIN-login
 * path, and linking a mobile wallet by OTP.
 */
package com.talbetro.valvovo.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;
import com.talbetro.valvovo.activities.registration.NidInfoActivity;
import com.talbetro.valvovo.activities.registration.RegistrationInputActivity;
import com.talbetro.valvovo.activities.registration.UpdateInfoActivity;
import com.talbetro.valvovo.activities.registration.nidPreviewCheck.ImageUploadActivity;
import com.talbetro.valvovo.activities.registration.pinSetup.PinSetUpActivity;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.registration.CongratulationsActivity;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.GenericSuccessActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.melvotix.ScoredLabel;
import host.AppStart;
import textrecognition.TextRecognitionResult;
import textrecognition.TextRecognitionResult.TextResultBlock;
import textrecognition.TextRecognitionResult.TextResultElement;
import textrecognition.TextRecognitionResult.TextResultLine;

public class RegistrationTest extends AppTest {
    /**
     * The number each sign-up registers; backend lookups such as balance, lastOtp and state are
     * keyed by it.
     */
    static final String NEW = "01799999999";

    /** Login -> sign up -> number -> OTP; returns the KYC hub the verified sign-up opens. */
    protected UpdateInfoActivity signUp(boolean wrongOtpFirst) throws Exception {
        LoginActivity login = (LoginActivity) AppStart.launch();
        click(login, R.id.tvSignUp);
        RegistrationInputActivity reg = (RegistrationInputActivity) next(login);
        type(reg, R.id.etUserMobileNo, NEW);
        click(reg, R.id.regButtonNext);
        OtpVerificationActivity otp = (OtpVerificationActivity) next(reg);
        if (wrongOtpFirst) {
            // A fixed wrong code; after the error dialog the test checks that no wallet exists yet
            // for NEW.
            otp.otpInputView.editText.setText("000000");
            click(otp, R.id.process_otp_butto);
            waitFor("OTP error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            // A null balance means the rejected OTP created no wallet.
            assertNull(backend.balance(NEW));
        }
        // The backend hands out the code it last issued for NEW, as the SMS would.
        otp.otpInputView.editText.setText(backend.lastOtp(NEW));
        click(otp, R.id.process_otp_butto);
        waitFor("wallet created", otp::isFinishing);
        // Robolectric does not deliver activity results by itself, so the OTP screen's result is
        // passed to the registration screen by hand. The registration screen then starts the hub
        // that next(reg) returns.
        shadowOf(reg).receiveResult(new Intent(reg, OtpVerificationActivity.class), Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        return (UpdateInfoActivity) next(reg);
    }

    /** What the camera sees: a card (labelled, with its text) or a face whose eyes are open on a light frame. */
    static void installVision() {
        // Every bitmap is labelled as a smart NID front at 0.9 confidence, whatever it shows.
        FirebaseVisionImageLabeler.setEngine(b -> List.of(new ScoredLabel("SMART_NID_FRONT", 0.9f, null)));
        FirebaseVisionTextRecognizer.setEngine(b -> {
            // The box of the "BGD" word sits 5 to 20 px above the frame's bottom edge; for a
            // 960-high frame that is top 940, bottom 955.
            Rect bottom = new Rect(10, b.getHeight() - 20, 60, b.getHeight() - 5);
            TextResultLine line = new TextResultLine(new Point[]{new Point(10, 10), new Point(200, 10)},
                    List.of(new TextResultElement("BGD", bottom, 0.9f)));
            // The NID number is written with spaces; the KYC test expects the app to read it as
            // the ten digits "1990234567".
            return new TextRecognitionResult("KARIM AHMED\nNID No 1990 2345 67\nBGD", List.of(new TextResultBlock(List.of(line))));
        });
        int[] look = {0}; // the person in front of the camera blinks now and then
        FirebaseVisionFaceDetector.setEngine(b -> {
            // Calls 0 and 1 give open eyes (0.95), call 2 gives closed eyes (0.1), and the cycle
            // repeats every three frames.
            float eyes = look[0]++ % 3 == 2 ? 0.1f : 0.95f;
            // The face fills the middle half of the frame; for 1280x960 that is (320,240) to
            // (960,720).
            Rect box = new Rect(b.getWidth() / 4, b.getHeight() / 4, b.getWidth() * 3 / 4, b.getHeight() * 3 / 4);
            return List.of(new FirebaseVisionFace(box, 0, 0, eyes, eyes));
        });
    }

    /**
     * A blank frame; the fake engines ignore pixels and use only its width and height.
     */
    static Bitmap frame() {
        return Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
    }

    /** Opens the camera from the hub's dialog and shows it frames until the app hands the picture on. */
    static Activity capture(Activity from, int button) throws Exception {
        // Granted before the tap so the camera screen can open without asking for permission.
        shadowOf(from.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The hub's choice dialog is taken to be its first fragment.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) from).getSupportFragmentManager().getFragments().get(0);
        click(dialog.requireView().findViewById(button));
        return film(from);
    }

    /** Starts the camera screen and films until it hands a picture on; then it goes to the background, as under a new screen. */
    @SuppressWarnings("unchecked")
    static Activity film(Activity from) throws Exception {
        Intent[] cameraIntent = new Intent[1];
        // Polls until the app starts the camera screen; the one-slot array lets the lambda hand
        // the intent out.
        waitFor("the camera", () -> (cameraIntent[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Builds the camera activity from the class named in the intent and takes it through
        // setup, so it is created, started and resumed.
        ActivityController<?> c = Robolectric.buildActivity((Class<Activity>) Class.forName(cameraIntent[0].getComponent().getClassName()), cameraIntent[0]).setup();
        Intent[] up = new Intent[1];
        int[] i = {0};
        waitFor("the captured picture", () -> {
            // Supplies a frame on every tenth poll (polls 0, 10, 20, ...) until the camera screen
            // starts its next screen.
            if (i[0]++ % 10 == 0) ProcessCameraProvider.supplyFrame(frame(), 0);
            return (up[0] = shadowOf(c.get()).getNextStartedActivity()) != null;
        });
        // Pause and stop, as when the next screen covers the camera.
        c.pause().stop();
        for (int k = 0; k < 25; k++) { Thread.sleep(20); ShadowLooper.idleMainLooper(); } // frames in flight
        while (shadowOf(c.get()).getNextStartedActivity() != null) ;
        // Launches the screen the camera handed its picture to and returns it.
        return AppStart.start(up[0]);
    }

    /**
     * Confirms the preview with the tick and returns the screen that follows.
     */
    static Activity upload(Activity preview) throws Exception {
        click(preview, R.id.btn_tick_right);
        return next(preview);
    }

    @Test
    public void signUpWithOtpCreatesWalletAndOpensKyc() throws Exception {
        LoginActivity login = (LoginActivity) AppStart.launch();
        click(login, R.id.tvSignUp);
        RegistrationInputActivity reg = (RegistrationInputActivity) next(login);
        // A seven-digit number is too short, so Next starts no screen.
        type(reg, R.id.etUserMobileNo, "0179999");
        click(reg, R.id.regButtonNext);
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertNotNull(signUp(true));
        // A newly created wallet holds a zero balance.
        assertEquals(0, backend.balance(NEW).signum());
    }

    @Test
    public void kycThenPinThenLoginReachesMainScreen() throws Exception {
        installVision();
        UpdateInfoActivity hub = signUp(false);
        ImageUploadActivity front = (ImageUploadActivity) capture(hub, R.id.start_capureNid);
        // The preview has read the NID number from the recognized text, with its spaces removed.
        assertEquals("1990234567", front.nidNumber);
        click(front, R.id.btn_tick_right);
        // Ticking the front capture opens the camera again; that picture's preview is confirmed
        // and leads to the NID details.
        NidInfoActivity info = (NidInfoActivity) upload(film(front));
        assertEquals("1990234567", text(info, R.id.nidNo));
        assertEquals("Karim Ahmed", text(info, R.id.name));
        info.bloodGroupSpinner.setSelection(3); // B+, below the hint row
        click(info, R.id.nid_correct_button);
        UpdateInfoActivity hub2 = (UpdateInfoActivity) next(info);
        ImageUploadActivity selfie = (ImageUploadActivity) capture(hub2, R.id.start_selfie);
        // Kept so the pictures shown after login can be matched against it by size.
        Bitmap picture = selfie.loadCapturedBitmap();
        PinSetUpActivity pin = (PinSetUpActivity) upload(selfie);
        // The backend now holds the NID number in the profile and the blood group chosen on the
        // details screen.
        assertEquals("1990234567", backend.state(NEW).path("profile").path("basicInfoDto").path("id_number").asText());
        assertEquals("B+", backend.state(NEW).path("nid").path("bloodGroup").asText());
        type(pin, R.id.ed_pin, "4321");
        type(pin, R.id.ed_confirm_pin, "4322");
        click(pin, R.id.regButtonNext);
        // A mismatched confirmation shows this error on the confirm field and keeps the user on
        // the PIN screen.
        assertEquals(pin.getString(R.string.pin_not_matched), ((TextInputLayout) pin.findViewById(R.id.ed_confirm_pin)).getError().toString());
        type(pin, R.id.ed_confirm_pin, "4321");
        click(pin, R.id.regButtonNext);
        assertEquals(LinkMobileBankAccountActivity.class, next(pin).getClass());
        // The new user logs in with the PIN just set and reaches the main screen.
        CustomerMainActivity main = (CustomerMainActivity) next(submitLogin(NEW, "4321"));
        for (int id : new int[]{R.id.profile_image, R.id.navHeaderImage}) { // home, then the drawer header
            ImageView image = main.findViewById(id);
            waitFor("the uploaded picture", () -> {
                Drawable d = image.getDrawable(); // home's round image wraps the bitmap
                Bitmap shown = d instanceof RoundedDrawable ? ((RoundedDrawable) d).getSourceBitmap() : d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
                // A match means a bitmap with the captured picture's width and height is shown;
                // either drawable kind is unwrapped, and any other kind counts as not yet loaded.
                return shown != null && shown.getWidth() == picture.getWidth() && shown.getHeight() == picture.getHeight();
            });
        }
    }

    @Test
    public void linkMobileWalletWithOtpAfterPinSetup() throws Exception {
        signIn(); // a user whose PIN is set has a session, as after PinSetUpActivity
        LinkMobileBankAccountActivity link = (LinkMobileBankAccountActivity) AppStart.start(new Intent(
                RuntimeEnvironment.getApplication(), LinkMobileBankAccountActivity.class).putExtra("phone_number", CUSTOMER).putExtra("isPinSet", true));
        // Picks the first wallet option on the link screen.
        click(link.binding.firstPosLayout);
        link.binding.accountNumberInput.setText(NEW);
        click(link.binding.confirmButton);
        OtpVerificationActivity otp = (OtpVerificationActivity) next(link);
        // The OTP screen opened from linking runs in its wallet-link mode.
        assertTrue(otp.isMfsFlow);
        otp.otpInputView.editText.setText(backend.lastOtp(NEW));
        click(otp, R.id.process_otp_butto);
        GenericSuccessActivity ok = (GenericSuccessActivity) next(otp);
        // The backend has recorded NEW as the first linked wallet of the signed-in customer, with
        // its wallet type.
        assertEquals(NEW, backend.state(CUSTOMER).path("mfsAccounts").path(0).path("wallet_no").asText());
        assertEquals("BKASH", backend.state(CUSTOMER).path("mfsAccounts").path(0).path("wallet_type").asText());
        // Lets three seconds of main-looper time pass so the success screen moves on to the
        // congratulations screen by itself.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        CongratulationsActivity congrats = (CongratulationsActivity) next(ok);
        click(congrats, R.id.btn_continue);
        assertEquals(LoginActivity.class, next(congrats).getClass());
    }
}
