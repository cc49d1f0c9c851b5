/*
 * Registers a device fingerprint key through the presenter. After checking that the device can use
 * fingerprints, it creates a FingerPrintRegistrationHelper that calls back here when a finger is
 * recognized, which reveals a PIN entry. submitRegistration then reads the public key of an
 * AndroidKeyStore entry named from the user id and an app UUID, wraps it with the wallet and PIN
 * in a PublicKeyDto, and hands it to the presenter. The answer arrives in onRegistrationSuccess,
 * which enables fingerprint and marks the token sent, or in showError. onPause and onResume stop
 * and restart fingerprint listening, and onDetach notifies the host activity.
 */
package com.talbetro.valvovo.activities.fingerprint;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.AppInfo;
import app.prefs.AppSettings;
import app.prefs.UserSession;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.finger_print.FingerPrintRegistrationHelper;
import com.talbetro.valvovo.helper.view.PinEntryView;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.PublicKeyDto;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import callbacks.PinEnteredListener;
import callbacks.PinTextWatcher;
import callbacks.ShowMessageRunnable;
import callbacks.SubmitClickListener;

import security.FingerprintUtil;

public class FingerprintRegistrationFragment extends MvpFragment<FingerprintRegistrationContract.View, FingerprintRegistrationContract.Presenter>
        implements FingerprintRegistrationContract.View, FingerPrintRegistrationHelper.FingerPrintCallback {

    public static final int DEFAULT_VALUE = 0;

    public ProgressBar progressBar;
    public TextView messageText;
    public TextView pinPromptText;
    public PinEntryView pinEntryView;
    public ImageView fingerprintIcon;
    public TextView directionText;

    /**
     * Null when the device checks fail; onResume and onPause both skip their work in that case.
     */
    public FingerPrintRegistrationHelper registrationHelper;

    public Button okButton;
    public UserSession fingerprintPrefs;
    public Context context;
    /**
     * Set only when the host implements FingerprintConfigurationView. Otherwise it stays null, and
     * the call in onDetach throws inside its try and is ignored.
     */
    public FingerprintConfigurationView configView;

    @Override
    public void onAttach(Activity host) {
        super.onAttach(host);
        if (host instanceof FingerprintConfigurationView) {
            configView = (FingerprintConfigurationView) host;
        }
        // Kept from attach and used by every later view, preference and system-service call.
        this.context = host;
    }

    @Override
    public FingerprintRegistrationContract.Presenter createPresenter() {
        // The presenter gets the API caller for the current context; requireContext throws if the
        // fragment is not attached.
        return new FingerprintRegistrationPresenter(NoboPayApiCallerProvider.get(requireContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.fragment_fp_registration, container, false);
        fingerprintPrefs = UserSession.getInstance(this.context);
        messageText = ret.findViewById(R.id.tvFPmsg);
        directionText = ret.findViewById(R.id.tvFPdirection);
        pinPromptText = ret.findViewById(R.id.tvEnterPIN);
        fingerprintIcon = ret.findViewById(R.id.imgFPicon);
        okButton = ret.findViewById(R.id.okButton);

        progressBar = ret.findViewById(R.id.fpProgress);

        pinEntryView = ret.findViewById(R.id.pin_entry_view);

        pinEntryView.setOnPinEnteredListener(new PinEnteredListener(this));

        pinEntryView.getEditText().addTextChangedListener(new PinTextWatcher(this));

        okButton.setOnClickListener(new SubmitClickListener(this));

        // The PIN row stays hidden until onFingerprintRecognized reveals it.
        pinPromptText.setVisibility(View.GONE);
        pinEntryView.setVisibility(View.GONE);

        boolean canRegister = false;
        // Checks run in order and stop at the first failure, whose message is shown: no hardware,
        // no secure lock screen, no USE_FINGERPRINT permission, then no enrolled finger. Below API
        // level M fingerprint is not offered at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = this.context.getSystemService(FingerprintManager.class);
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                messageText.setText(R.string.fp_device_not_supported);
            } else {
                KeyguardManager keyguardManager = this.context.getSystemService(KeyguardManager.class);
                if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
                    messageText.setText(R.string.fp_screen_lock_not_enabled);
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                    messageText.setText(R.string.fp_permission_no_allowed);
                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                    messageText.setText(R.string.no_fp_enrolled);
                } else {
                    canRegister = true;
                }
            }
        } else {
            messageText.setText(R.string.fp_not_supported_below_marshmallow);
        }

        if (canRegister) {
            UserSession prefs = fingerprintPrefs;
            // A stored fpTokenSent flag is cleared and saved when the device key no longer checks
            // as valid, so the flag stays true only alongside a valid key.
            if (prefs.fpTokenSent && !FingerprintUtil.isKeyValid(FingerprintUtil.getKey(this.context))) {
                prefs.fpTokenSent = false;
                prefs.save(this.context);
            }

            messageText.setText("");
            fingerprintIcon.setVisibility(View.VISIBLE);
            directionText.setVisibility(View.VISIBLE);

            // The helper gets this fragment as its FingerPrintCallback, so it reports through
            // onFingerprintRecognized and onFingerprintError.
            registrationHelper = new FingerPrintRegistrationHelper(this.context, this);
        } else {
            fingerprintIcon.setVisibility(View.GONE);
            directionText.setVisibility(View.GONE);
        }

        return ret;
    }

    public void submitRegistration(String pin) {
        // The progress bar stays on until onRegistrationSuccess or showError hides it.
        progressBar.setVisibility(View.VISIBLE);
        KeyStore keyStore;

        // The alias is built from the user id and the AppInfo UUID, so the same pair always names
        // the same key entry.
        final String keyName = FingerprintUtil.getKeyName(fingerprintPrefs.userId, AppInfo.getInstance(context).randomUuid);

        PublicKeyDto pubKeyDto = new PublicKeyDto();
        pubKeyDto.setWalletNo(fingerprintPrefs.userWallet);
        pubKeyDto.setPin(pin);

        String pubKeyData;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // load(null) is needed before any AndroidKeyStore read. The certificate's encoded
            // public key is Base64-encoded without line breaks, so it fits in one field.
            pubKeyData = Base64.encodeToString(keyStore.getCertificate(keyName).getPublicKey().getEncoded(), Base64.NO_WRAP);
        } catch (KeyStoreException | NoSuchAlgorithmException | IOException | CertificateException e) {
            // Key store failures are rethrown unchecked rather than reported through showError.
            throw new RuntimeException(e);
        }

        pubKeyDto.setPublicKey(pubKeyData);
        pubKeyDto.setKeyName(keyName);

        presenter.submitPublicKey(pubKeyDto);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This uses the PIN view's window token, so the view must still be attached.
        imm.hideSoftInputFromWindow(pinEntryView.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        try {
            // Exceptions here, such as those from a view without a window, are swallowed so that
            // teardown continues.
            hideKeyboard();
        } catch (Exception ignored) {

        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // listen for fingerprints again if listening was stopped in onPause
        if (registrationHelper != null && registrationHelper.cancellationSignal == null) {
            registrationHelper = new FingerPrintRegistrationHelper(this.context, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // stop listening for fingerprints
        if (registrationHelper != null) {
            CancellationSignal signal = registrationHelper.cancellationSignal;
            if (signal != null) {
                // The helper is flagged as cancelled before the signal is cancelled. The signal is
                // then nulled so that onResume knows to build a new helper.
                registrationHelper.cancelled = true;
                signal.cancel();
                registrationHelper.cancellationSignal = null;
            }
        }
    }

    @Override
    public void onFingerprintError(String errString) {
        Toast.makeText(this.context, errString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFingerprintRecognized() {
        Toast.makeText(this.context, context.getResources().getString(R.string.finger_print_recognized), Toast.LENGTH_SHORT).show();
        pinPromptText.setVisibility(View.VISIBLE);
        pinEntryView.setVisibility(View.VISIBLE);
        // Each time a finger is recognized, the PIN field is emptied and focused, and the keyboard
        // is forced open for typing.
        pinEntryView.clear();
        pinEntryView.setFocusable(true);
        pinEntryView.requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // This is called on every detach, whatever the outcome, so the host decides whether to
            // close or refresh.
            configView.onFingerprintStateChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRegistrationSuccess() {
        pinPromptText.setVisibility(View.GONE);
        pinEntryView.setVisibility(View.GONE);
        directionText.setVisibility(View.GONE);
        String message = context.getString(R.string.fp_registration_success);
        // The message is shown through runOnUiThread; requireActivity throws if the fragment is
        // already detached.
        requireActivity().runOnUiThread(new ShowMessageRunnable(this, message));
        AppSettings.getInstance(context).setFingerprintEnabled(true).save(context);
        // Fingerprint is enabled in AppSettings, and fpTokenSent is set and saved; the stale-key
        // check in onCreateView later reads that flag.
        UserSession.getInstance(context).fpTokenSent = true;
        UserSession.getInstance(context).save(context);
        progressBar.setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        progressBar.setVisibility(View.GONE);
        // The error text is shown from the ErrorModel as is, and the OK button appears in both
        // outcomes.
        String errorMsg = errorModel.getMessage();
        requireActivity().runOnUiThread(new ShowMessageRunnable(this, errorMsg));
        okButton.setVisibility(View.VISIBLE);
    }
}
