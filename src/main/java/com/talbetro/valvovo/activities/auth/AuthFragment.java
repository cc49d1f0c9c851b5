/*
 * Shows an authorization screen that takes either a fingerprint or a four-character PIN and hands
 * the result to the host context through AuthContract.AuthListener. While building its view, it
 * tries to prepare an ECDSA Signature from a key in the Android key store. If that works and
 * PIN-only mode is off, it starts a fingerprint scan with the signature as its crypto object;
 * otherwise, or on a later fallback, showPinEntry switches the layout to PIN input. Fingerprint
 * callbacks, view listeners and View methods share the handler, animator and signature fields, and
 * onDetach cancels any scan still running.
 */
package com.talbetro.valvovo.activities.auth;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.common.base.Strings;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.KeyboardUtils;
import com.talbetro.valvovo.helper.finger_print.FingerPrintListener;
import com.talbetro.valvovo.helper.view.PinEntryView;

import network.NetworkChecker;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import app.listeners.AuthCancelOrHideClickListener;
import app.listeners.AuthPinEnteredListener;
import app.listeners.AuthSubmitClickListener;
import authlisteners.PinTextWatcher;

import fingerprint.FingerprintAnimator;
import app.fingerprint.FingerprintHandler;
import fingerprint.FingerprintUtils;

public class AuthFragment
		extends Fragment
		implements AuthContract.View, FingerPrintListener
{

	public TextView promptText;
	public TextView switchToPinText;
	public ImageView fingerprintIcon;
	public ProgressBar progressBar;
	public Button confirmButton;
	public PinEntryView pinEntryView;

	/**
	 * Set in onAttach from the host context; every PIN and fingerprint result is delivered here.
	 */
	public AuthContract.AuthListener authListener;

    /**
     * Initialized for signing in onCreateView and reused for each new fingerprint attempt started
     * from showError.
     */
    public Signature signature;

	/**
	 * Non-null only while fingerprint mode is active; showPinEntry clears it, which stops
	 * showError from restarting a scan and lets onDetach skip cancellation.
	 */
	public FingerprintHandler fingerprintHandler;
	public FingerprintAnimator fingerprintAnimator;

	/**
	 * Read in onCreateView and showPinEntry, so setPinOnly must be called before the view is
	 * created to suppress the fingerprint attempt.
	 */
	public boolean pinOnly = false;

	/**
	 * Value of the FLAG argument, or empty; its only effect is choosing the security-question
	 * fingerprint prompt when it equals that string resource.
	 */
	public String flag = "";

    @Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// The host must implement AuthContract.AuthListener, or this cast throws
		// ClassCastException during attach.
		authListener = (AuthContract.AuthListener) context;
	}

	@Nullable
	@Override
	public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{

		android.view.View view = inflater.inflate(R.layout.payment_auth_layout, container, false);

		try {
			// requireArguments throws IllegalStateException when no arguments were set; the catch
			// leaves flag empty so the default prompt is used.
			flag = requireArguments().getString("FLAG", "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		promptText = view.findViewById(R.id.tvUserPrompt);
		switchToPinText = view.findViewById(R.id.tvSwitchToPIN);
		fingerprintIcon = view.findViewById(R.id.imgFPicon);
		progressBar = view.findViewById(R.id.loadingView);
		pinEntryView = view.findViewById(R.id.pin_entry_view);
		confirmButton = view.findViewById(R.id.btnPay);

		pinEntryView.setOnPinEnteredListener(new AuthPinEnteredListener(this));
		pinEntryView.getEditText().addTextChangedListener(new PinTextWatcher(this));
		confirmButton.setOnClickListener(new AuthSubmitClickListener(this));
		switchToPinText.setOnClickListener(new AuthCancelOrHideClickListener(this, 0));

		// The spinner starts hidden; showLoading and hideLoading toggle it later.
		progressBar.setVisibility(android.view.View.GONE);

		// Fingerprint is tried only when PIN-only mode is off and the device reports fingerprint
		// support; if either check fails, the code goes straight to showPinEntry.
		if (!pinOnly && FingerprintUtils.isFingerprintAvailable(requireContext()))
		{

			if(flag.contentEquals(getString(R.string.security_question)))
			{
				promptText.setText(getString(R.string.touch_sensor_security_question));
			}
			else
			{
				promptText.setText(getString(R.string.touch_sensor_action));
			}


			boolean success = false;

			try
			{
				// Loads the Android key store and initializes a SHA256withECDSA signer with the
				// private key stored under the alias from FingerprintUtils.
				KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
				keyStore.load(null);
				PrivateKey key = (PrivateKey) keyStore.getKey(FingerprintUtils.getKeyAlias(requireContext()), null);
				signature = Signature.getInstance("SHA256withECDSA");
				signature.initSign(key);
				success = true;
			}
			catch (KeyStoreException
					| CertificateException
					| UnrecoverableKeyException
					| IOException
					| NoSuchAlgorithmException
					| InvalidKeyException e)
			{
				// fall back to PIN entry below
			}

			// Only a fully initialized signature enables fingerprint mode; any of the caught
			// key-store or crypto exceptions leaves success false and falls through to PIN entry.
			if (success)
			{

				pinEntryView.setVisibility(android.view.View.GONE);
				promptText.setVisibility(android.view.View.VISIBLE);
				fingerprintIcon.setVisibility(android.view.View.VISIBLE);
				confirmButton.setVisibility(android.view.View.GONE);
				Log.i("ButtonCheck","button should be disabled");
				switchToPinText.setVisibility(android.view.View.VISIBLE);

				// Created once per fragment instance and reused on later calls to onCreateView.
				if (fingerprintAnimator == null)
				{
					fingerprintAnimator = new FingerprintAnimator(fingerprintIcon.getDrawable(), requireContext());
				}
				fingerprintAnimator.animator.start();

				// A new handler is built for each fingerprint session; returning here skips
				// showPinEntry, so the PIN views stay hidden.
				fingerprintHandler = new FingerprintHandler(requireContext(), this);
				fingerprintHandler.startAuth(new FingerprintManager.CryptoObject(signature));
				return view;
			}
		}

		showPinEntry();

		return view;
	}

	/**
	 * Switches to PIN input: drops the fingerprint handler, picks the prompt by pinOnly, hides the
	 * fingerprint views, clears and focuses the PIN field, then opens the soft keyboard if it does
	 * not already appear open.
	 */
	public final void showPinEntry()
	{
		fingerprintHandler = null;
		promptText.setVisibility(android.view.View.VISIBLE);
		if (pinOnly)
		{
			promptText.setText(R.string.enter_surecash_PIN_to_continue);
		}
		else
		{
			promptText.setText(R.string.enter_PIN_and_confirm);
		}
		confirmButton.setText(getResources().getString(R.string.confirm));
		fingerprintIcon.setVisibility(android.view.View.GONE);
		switchToPinText.setVisibility(android.view.View.GONE);
		pinEntryView.setVisibility(android.view.View.VISIBLE);
		pinEntryView.clear();
		pinEntryView.setFocusable(true);
		pinEntryView.requestFocus();
		confirmButton.setVisibility(android.view.View.VISIBLE);

		android.view.View rootView = pinEntryView.getRootView();
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
		// Treats the keyboard as open when the visible frame ends more than 128 dp above the root
		// view's bottom; at density 3.0 the threshold is 384 px, so a root bottom of 2000 with a
		// visible bottom of 1100 (a 900 px gap) counts as showing, and the keyboard is not opened
		// again.
		boolean keyboardShowing = rootView.getBottom() - r.bottom > 128 * dm.density;
		if (!keyboardShowing)
		{
			KeyboardUtils.showKeyBoard(getActivity(), pinEntryView.getEditText());
		}
	}

	/**
	 * Checks run in order: connectivity first (no-internet dialog), then empty input, then exact
	 * length; only a four-character PIN reaches the listener, so both "123" and "12345" get the
	 * minimum_PIN toast.
	 */
	public void submitPin(String pin)
	{
		if (!NetworkChecker.isConnected(requireContext()))
		{
			DialogHelper.showNoInternetDialog(getActivity());
			return;
		}
		if (Strings.isNullOrEmpty(pin))
		{
			Toast.makeText(getActivity(),
						getActivity().getResources().getString(R.string.enter_PIN),
						Toast.LENGTH_SHORT)
					.show();
			return;
		}

		if (pin.length() != 4)
		{
			Toast.makeText(getActivity(),
						getActivity().getResources().getString(R.string.minimum_PIN),
						Toast.LENGTH_SHORT)
					.show();
			return;
		}

		authListener.onPinSubmitted(pin);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();

		// Cancels a fingerprint scan still pending when the fragment leaves its host. The handler
		// is flagged cancelled before the signal fires, and the signal is cleared so a repeated
		// detach does nothing; any exception is ignored so detaching never fails.
		try
		{
			FingerprintHandler handler = this.fingerprintHandler;
			if (handler != null)
			{
				CancellationSignal cancellationSignal = handler.cancellationSignal;
				if (cancellationSignal != null)
				{
					handler.cancelled = true;
					cancellationSignal.cancel();
					handler.cancellationSignal = null;
				}
			}

		} catch (Exception ex)
		{
		}
	}

	@Override
	public void onFingerprintSuccess()
	{
		// Stops the scan animation, hides the icon and forwards the signature from the handler's
		// crypto object, the one passed to startAuth, to the listener.
		ValueAnimator animator = fingerprintAnimator.animator;
		if (animator != null)
		{
			animator.cancel();
		}
		fingerprintIcon.setVisibility(android.view.View.GONE);
		Signature signature = fingerprintHandler.cryptoObject.getSignature();
		authListener.onFingerprintAuthenticated(signature);
	}

	@Override
	public void onFingerprintFailed()
	{
		// Only the prompt text changes; the views stay in fingerprint mode.
		promptText.setText(R.string.fingerprint_not_recognized);
	}

	@Override
	public void onFallbackToPin()
	{
		// Tells the user to continue with the PIN, then switches the layout through showPinEntry.
		Toast.makeText(getActivity(),
					getActivity().getResources().getString(R.string.continue_with_PIN),
					Toast.LENGTH_SHORT)
				.show();
		showPinEntry();
	}

	@Override
	public void hideLoading()
	{
		progressBar.setVisibility(android.view.View.GONE);
	}

	@Override
	public void showLoading()
	{
		progressBar.setVisibility(android.view.View.VISIBLE);
	}

	@Override
	public void showError(ErrorModel errorModel)
	{
		// Clears the entered PIN and hides the spinner; if fingerprint mode is still active, it
		// restarts the animation and a new scan with the same signature.
		pinEntryView.clear();
		progressBar.setVisibility(android.view.View.GONE);

		if (FingerprintUtils.isFingerprintAvailable(requireContext()) && fingerprintHandler != null)
		{
			fingerprintIcon.setVisibility(android.view.View.VISIBLE);
			fingerprintAnimator.animator.start();

			// FingerprintManager exists only from API 23 (M), so the new scan is guarded by this
			// check.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				fingerprintHandler.startAuth(new FingerprintManager.CryptoObject(signature));
			}
		}
	}

	public final void hideKeyboard()
	{
		// Hides the keyboard for whichever view has focus, then also calls
		// KeyboardUtils.closeKeyBoard, which receives null when nothing is focused.
		android.view.View view = getActivity().getCurrentFocus();
		if (view != null)
		{
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		KeyboardUtils.closeKeyBoard(requireContext(), view);
	}

	@Override
	public void setPinOnly(boolean pinOnly)
	{
		// Has a full effect only before onCreateView; after that it only changes which prompt
		// showPinEntry shows.
		this.pinOnly = pinOnly;
	}
}
