/*
 * Runs the login screen of an MVP pair: it reads the mobile number and PIN, sends them to the
 * login presenter, and reacts to the outcome callbacks that LoginResponseHandler invokes on it. A
 * successful reply is written into the shared UserSession and AppInfo singletons before any
 * navigation. An OTP-required reply detours through OtpVerificationActivity and comes back through
 * onActivityResult carrying the same kind of response. When a stored JWT and a "CLASS" extra are
 * both present, onCreate skips the screen and forwards straight to the RTP or transaction details
 * activity. The tokenReceiver entry added to BroadcastHub in onCreate is removed in onDestroy,
 * both under the hub's receivers lock.
 */
package com.talbetro.valvovo.activities.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.firebase_ml.j8_2;
import com.google.android.gms.internal.measurement.k;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.NoboPayApplication;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.verifyRtpRequest.VerifyRtpRequestActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;
import com.talbetro.valvovo.activities.registration.RegistrationInputActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.KeyboardUtils;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;
import com.talbetro.valvovo.services.ShakeService;

import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;
import app.prefs.AppInfo;
import app.prefs.UserSession;
import broadcast.BroadcastHub;
import fingerprint.FingerprintKeyName;
import network.NetworkChecker;

import login.AboutClickListener;
import login.HideViewTimer;
import login.LoginEditorActionListener;
import app.registration.ui.PrivacyPolicyLinkSpanWithFlag;
import login.ResetPinClickListener;
import app.registration.ui.PrivacyPolicyLinkSpan;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class LoginActivity extends BaseMvpActivity implements LoginContract.View {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Becomes true when no mobile number was saved in AppInfo or when the launching extras ask for
     * it; onNavigate forwards it to the main activity.
     */
    public boolean accountTutorialOn = false;
    public Context appContext;
    public ConstraintLayout loginLayout;
    public TextView errorText;
    public TextInputLayout mobileInput;
    public TextInputLayout pinInput;
    public Button loginButton;
    public TextView signUpText;
    public TextView aboutText;
    public TextView policyText;
    public ProgressBar progressBar;
    /**
     * Target chosen from the "CLASS" extra, either in onCreate's redirect branch or in onNavigate
     * after a login.
     */
    public Intent pendingIntent;

    public String redirectMessage;

    /**
     * The launching intent's extras, kept so they can be copied onto pendingIntent and read for
     * the redirect message, timeout flag and tutorial flag.
     */
    public Bundle extras;

    public AppInfo preferences;

    /**
     * Builds the login request from the trimmed inputs and hands it to the presenter; an EditText
     * that is missing contributes an empty string rather than failing. The PIN is also stored on
     * the SessionManager singleton before the request is sent.
     */
    public final void submitLogin() {
        final String mobileNumber;
        final String password;

        if (mobileInput.getEditText() != null) {
            mobileNumber = mobileInput.getEditText().getText().toString().trim();
        } else {
            mobileNumber = "";
        }

        if (pinInput.getEditText() != null) {
            password = pinInput.getEditText().getText().toString().trim();
        } else {
            password = "";
        }
        SessionManager.getInstance().password = password;
        final LoginDto requestDto = new LoginDto();
        requestDto.setAppType(EnumConstant.AppType.TALLYKHATA);
        requestDto.setDeviceType(EnumConstant.DeviceType.ANDROID);
        requestDto.setMobileNumber(mobileNumber);
        requestDto.setPassword(password);
        // The UUID and device id come from the AppInfo singleton, so they stay the same across
        // login attempts on the device.
        requestDto.setUuid(AppInfo.getInstance(appContext).randomUuid);
        requestDto.setDeviceId(AppInfo.getInstance(appContext).androidId);
        KeyboardUtils.closeKeyBoard(appContext, getCurrentFocus());

        ((LoginContract.Presenter) presenter).login(requestDto);
    }

    /**
     * Called for error code 4040. The OTP screen receives the server's code only when one was
     * sent, plus the current mobile number and trimmed PIN.
     */
    @Override
    public void onOtpRequired(String otpCode) {
        hideProgress();
        Intent otpActivityIntent = new Intent(getApplicationContext(), OtpVerificationActivity.class);
        if (otpCode != null) {
            otpActivityIntent.putExtra("otp_verification_code", otpCode);
        }
        otpActivityIntent.putExtra("phone_number", getMobileNumber());
        String pin = "";
        if (pinInput.getEditText() != null) {
            pin = pinInput.getEditText().getText().toString().trim();
        }
        otpActivityIntent.putExtra("pin_number", pin);
        // Request code 123 is not checked in onActivityResult; any RESULT_OK reply carrying
        // "login_response" is treated as a finished login.
        startActivityForResult(otpActivityIntent, 123);
    }

    /**
     * With a "CLASS" extra, opens the RTP or transaction screen with the original extras and
     * "flag" set to true. Without it, opens the main activity in a fresh task.
     */
    @Override
    public void onNavigate() {
        if (getIntent().getStringExtra("CLASS") != null) {
            String className = getIntent().getStringExtra("CLASS");
            if (className.equals("Rtp")) {
                pendingIntent = new Intent(this, VerifyRtpRequestActivity.class);
            } else if (className.equals("Transaction")) {
                pendingIntent = new Intent(this, TransactionDetailsActivity.class);
            }
            if (extras != null) {
                pendingIntent.putExtras(extras);
                pendingIntent.putExtra("flag", true);
            }
            startActivity(pendingIntent);
            finish();
        } else {
            UserSession.getInstance(appContext);
            Intent mainMenuIntent = new Intent(getApplicationContext(), CustomerMainActivity.class);

            // CLEAR_TASK together with the caller's task makes the main activity the only screen,
            // so Back cannot return to login.
            mainMenuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

            if (mobileInput.getEditText() != null) {
                mainMenuIntent.putExtra("UserName", mobileInput.getEditText().getText().toString());
            }
            mainMenuIntent.putExtra("account_tutorial_on", accountTutorialOn);
            startActivity(mainMenuIntent);
            finish();
            // Set after finish() so shake handling is only switched on once a login has led to the
            // main screen.
            ShakeService.shakeEnabled = true;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: network, empty mobile
     * number, empty PIN, mobile format, PIN length. Returns true only when every check passes.
     */
    @Override
    public boolean validateInputs() {
        String mobileNumber = "";
        String password = "";

        if (mobileInput.getEditText() != null) {
            mobileNumber = mobileInput.getEditText().getText().toString().trim();
        }
        if (pinInput.getEditText() != null) {
            password = pinInput.getEditText().getText().toString().trim();
        }
        errorText.setVisibility(View.INVISIBLE);

        // Without a network the dialog replaces the snackbar and no field is checked.
        if (!NetworkChecker.isNetworkAvailable(this)) {

            DialogHelper.showNoInternetDialog(this);
            return false;
        }

        View view = null;
        String message = "";

        // Each failure points the snackbar at the login layout. The mobile pattern needs exactly
        // 11 digits starting with 01 and a third digit from 3 to 9, so "01900000000" passes and
        // "01200000000" fails on its third digit.
        if (Strings.isNullOrEmpty(mobileNumber)) {
            view = findViewById(R.id.loginLayout);
            message = appContext.getResources().getString(R.string.wallet_field_required);
        } else if (Strings.isNullOrEmpty(password)) {
            view = findViewById(R.id.loginLayout);
            message = appContext.getResources().getString(R.string.pin_field_required);
        } else if (!Strings.isNullOrEmpty(mobileNumber)
                && (!Pattern.compile("^01[3-9]\\d{8}$")
                .matcher(mobileNumber)
                .matches() ||
                mobileNumber.length() < 11)) {
            view = findViewById(R.id.loginLayout);
            message = appContext.getResources().getString(R.string.invalid_mobile_no);
        } else if (!Strings.isNullOrEmpty(password) && password.length() < 4) {
            view = findViewById(R.id.loginLayout);
            message = appContext.getResources().getString(R.string.invalid_pin);
        }

        if (view != null) {
            SnackbarHelper.showSnackBar(this, view, message, 1);
            return false;
        }

        // On success the error text is GONE rather than INVISIBLE, so it no longer takes up layout
        // space.
        errorText.setVisibility(View.GONE);
        return true;
    }

    /**
     * Called for error code 4059. The mobile number is saved to AppInfo first, so the registration
     * screen can read it, then a dialog with the server's reason offers to open registration.
     */
    @Override
    public void onRegistrationRequired(String reason) {
        Intent regIntent = new Intent(this, RegistrationInputActivity.class);
        AppInfo.getInstance(this).mobileNo = this.getMobileNumber();
        AppInfo.getInstance(this).save(this);
        DialogHelper.showAlertWithAction(this,
                reason,
                getString(R.string.please_complete_tp_wallet_reg),
                regIntent,
                getString(R.string.goto_reg));
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new LoginPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    /**
     * Hides the login button and shows the spinner; hideProgress reverses both.
     */
    @Override
    public void onComplete() {
        loginButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the login response into the UserSession singleton and saves it, then updates AppInfo
     * and schedules a token refresh. The expiry is scaled by 1000 in long arithmetic, so 3600
     * becomes 3600000 without int overflow.
     */
    @Override
    public void onLoginSuccess(LoginResponseDto userInformation) {
        String accessToken = userInformation.getToken();
        final UserSession session = UserSession.getInstance(appContext);
        session.userWallet = userInformation.getWalletNumber();
        session.jwtToken = accessToken;
        session.deviceId = userInformation.getRefreshToken();
        session.lastSyncTime = userInformation.getExpiresIn() * 1000L;
        session.lastUpdateTime = System.currentTimeMillis();
        session.displayName = userInformation.getName();
        session.userType = userInformation.getUserType();
        session.publicKey = userInformation.getProductionPublicKey();
        session.userId = userInformation.getId();
        session.pinSet = userInformation.isPinSet();

        // fpTokenSent is set to true only when the server's key name equals the one built from
        // this user's id and the device's random UUID; a mismatch leaves the stored value as it
        // was.
        String userFpToken = FingerprintKeyName.build(userInformation.getId(),
                AppInfo.getInstance(appContext).randomUuid);

        if (userInformation.getFpKeyName() != null
                && userInformation.getFpKeyName().equals(userFpToken)) {
            session.fpTokenSent = true;
        }
        session.bankAccountStatus = userInformation.getBankAccountStatus();
        userInformation.getIdentityStatus();
        session.save(appContext);

        // isLastWalletActive mirrors whether the account has a PIN set.
        AppInfo.getInstance(appContext).isLastWalletActive = userInformation.isPinSet();
        AppInfo.getInstance(appContext).save(getApplicationContext());

        NoboPayApplication.scheduleTokenRefresh(getApplicationContext());
    }

    /**
     * Completes a login that went through OTP verification: the returned response follows the same
     * success path as a direct login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data.hasExtra("login_response")) {
            final LoginResponseDto userInformation =
                    (LoginResponseDto) data.getSerializableExtra("login_response");
            onLoginSuccess(userInformation);

            final BackendEnum.DocStatus docStatus = userInformation.getDocStatus();
            final BackendEnum.IdentityStatus identityStatus = userInformation.getIdentityStatus();

            // Navigation happens only when the PIN is set and both identity and document statuses
            // are VERIFIED; otherwise onNavigate is not called.
            if (userInformation.isPinSet() &&
                    identityStatus != null &&
                    identityStatus.equals(BackendEnum.IdentityStatus.VERIFIED) &&
                    docStatus != null &&
                    docStatus.equals(BackendEnum.DocStatus.VERIFIED)) {

                // Clears the FCM-sent flag on the static session instance before navigating; the
                // direct login path in LoginResponseHandler does not do this.
                UserSession.instance.fcmTokenSent = false;
                onNavigate();
            }
        }
    }

    /**
     * All three callbacks are empty, so attaching it to both inputs has no effect on edits.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    };

    /**
     * The login form is built when there is no stored JWT or no "CLASS" extra. Only when both are
     * present does the screen forward immediately to the target activity and finish.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = getApplicationContext();
        AppInfo.getInstance(this).walletFlagSet = false;

        extras = getIntent().getExtras();

        String jwtString = UserSession.getInstance(appContext).jwtToken;

        String className = getIntent().getStringExtra("CLASS");

        if (jwtString == null || jwtString.length() <= 0 || className == null) {

            k.b(this, getResources().getConfiguration());
            setContentView(R.layout.activity_login);

            // Register the token receiver for "tokenReceiver" broadcasts
            BroadcastHub broadcastHub = BroadcastHub.getInstance(this);
            IntentFilter filter = new IntentFilter("tokenReceiver");
            // Adds the receiver to the hub's per-receiver list and to each action's list while
            // holding the receivers lock, so onDestroy's removal sees a consistent pair of maps.
            synchronized (broadcastHub.receivers) {
                BroadcastHub.Registration registration = new BroadcastHub.Registration(filter, tokenReceiver);
                ArrayList<BroadcastHub.Registration> registrations = broadcastHub.receivers.get(tokenReceiver);
                if (registrations == null) {
                    registrations = new ArrayList<>(1);
                    broadcastHub.receivers.put(tokenReceiver, registrations);
                }
                registrations.add(registration);
                for (int i = 0; i < filter.countActions(); i++) {
                    String action = filter.getAction(i);
                    ArrayList<BroadcastHub.Registration> entries = broadcastHub.actions.get(action);
                    if (entries == null) {
                        entries = new ArrayList<>(1);
                        broadcastHub.actions.put(action, entries);
                    }
                    entries.add(registration);
                }
            }
            preferences = AppInfo.getInstance(this.appContext);

            signUpText = findViewById(R.id.tvSignUp);
            loginButton = findViewById(R.id.btnLogin);
            mobileInput = findViewById(R.id.etUserMobileNo);
            pinInput = findViewById(R.id.ed_pin);
            progressBar = findViewById(R.id.progressBar);
            errorText = findViewById(R.id.textError);
            TextView tvTransHeader = findViewById(R.id.forwardedMsgTv);
            SharedPreferences sharedPreferences =
                    getSharedPreferences("valvovo_prod_release", Context.MODE_PRIVATE);
            // A wallet number stored under "userWallet" prefills the mobile field with the cursor
            // at its end; a non-empty AppInfo mobile number below overwrites it.
            if (sharedPreferences.getString("userWallet", null) != null) {
                mobileInput.getEditText().setText(sharedPreferences.getString("userWallet", null));
                mobileInput.getEditText().setSelection(mobileInput.getEditText().getText().length());
            }

            // A known mobile number moves the keyboard to the PIN field; no saved number turns the
            // account tutorial on.
            if (preferences.mobileNo != null && preferences.mobileNo.length() > 0) {
                if (mobileInput.getEditText() != null) {
                    mobileInput.getEditText().setText(preferences.mobileNo);
                }
                if (pinInput.getEditText() != null) {
                    KeyboardUtils.showKeyBoard(appContext, pinInput.getEditText());
                }
            } else {
                accountTutorialOn = true;
            }

            if (mobileInput.getEditText() != null) {
                mobileInput.getEditText().setSelection(mobileInput.getEditText().getText().length());
            }

            if (mobileInput.getEditText() != null) {
                mobileInput.getEditText().addTextChangedListener(textWatcher);
            }

            if (pinInput.getEditText() != null) {
                pinInput.getEditText().addTextChangedListener(textWatcher);
            }

            // For an inactive session the mobile field is locked and focus and keyboard go to the
            // PIN field.
            if (getIntent().hasExtra("isInactive") &&
                    getIntent().getBooleanExtra("isInactive", false)) {
                mobileInput.getEditText().setEnabled(false);
                pinInput.getEditText().setFocusable(true);
                pinInput.getEditText().requestFocus();
                pinInput.getEditText().setSelection(0);
                KeyboardUtils.showKeyBoard(this, pinInput.getEditText());
            }

            j8_2.b(this, findViewById(R.id.iv_logo));
            loginLayout = findViewById(R.id.loginLayout);

            // The button goes straight to submitLogin, which sends the request without calling
            // validateInputs itself.
            loginButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    submitLogin();
                }
            });

            if (pinInput.getEditText() != null) {
                pinInput.getEditText().setOnEditorActionListener(new LoginEditorActionListener(this));
            }

            findViewById(R.id.tvResetPIN).setOnClickListener(new ResetPinClickListener(this));

            signUpText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    finish();
                    startActivity(new Intent(LoginActivity.this,
                            RegistrationInputActivity.class));
                }
            });

            signUpText.setPaintFlags(signUpText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            aboutText = findViewById(R.id.tvAbout);
            aboutText.setText("1.2.7");
            aboutText.setPaintFlags(aboutText.getPaintFlags() |
                    Paint.UNDERLINE_TEXT_FLAG |
                    Paint.FAKE_BOLD_TEXT_FLAG);

            aboutText.setOnClickListener(new AboutClickListener(this));

            // A non-empty redirect message is shown in the error text; a true "flag" extra adds a
            // session timeout snackbar.
            if (extras != null) {
                redirectMessage = extras.getString("login_redirect_msg");
                if (!Strings.isNullOrEmpty(redirectMessage)) {
                    errorText.setText(redirectMessage);
                    errorText.setVisibility(View.VISIBLE);
                    new HideViewTimer(this, 7000L, 100L).start();
                }

                if (extras.getBoolean("flag", false)) {
                    SnackbarHelper.showSnackBarError(loginLayout,
                            appContext.getResources().getString(R.string.session_time_out));
                }

                if (extras.containsKey("account_tutorial_on") &&
                        extras.getBoolean("account_tutorial_on")) {
                    accountTutorialOn = true;
                }
            }

            Log.d("FCMDEBUG", UserSession.getInstance(appContext).fcmTokenSent ?
                    "---------true----------" :
                    "---------false----------");

            policyText = findViewById(R.id.tv_policy);

            // Builds the policy sentence: start, terms link, joining word, privacy link, then a
            // closing phrase that carries no link.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            String startText = getResources().getString(R.string.by_continuing_you_are_accepting) + " ";
            String middleText1 = getResources().getString(R.string.terms_of_use);
            String middleText2 = " " + getResources().getString(R.string.and_string) + " ";
            String endText1 = getResources().getString(R.string.privacy_policy_string);
            String endText2 = " " + getResources().getString(R.string.of_valvovo_with_dot);

            builder.append(startText);
            builder.append(middleText1);
            builder.append(middleText2);
            builder.append(endText1);

            // The start offset works back from the current end. With start 10, terms 12, joiner 5
            // and privacy 14 characters, the length is 41, so this span covers 10 to 22.
            builder.setSpan(new PrivacyPolicyLinkSpan(LoginActivity.this),
                    builder.length() - middleText1.length() - endText1.length() - middleText2.length(),
                    builder.length() - endText1.length() - middleText2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // With the same lengths the privacy span covers 27 to 41, the last characters appended
            // so far.
            builder.setSpan(new PrivacyPolicyLinkSpanWithFlag(LoginActivity.this),
                    builder.length() - endText1.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Appended after the spans are set, and EXCLUSIVE_EXCLUSIVE keeps this text out of the
            // privacy span.
            builder.append(endText2);

            policyText.setText(builder);
            // LinkMovementMethod lets taps on the clickable spans reach them.
            policyText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else {
            // Any class other than "Rtp" opens transaction details here, and the copied extras get
            // "flag" set to true.
            if (className.equals("Rtp")) {
                pendingIntent = new Intent(this, VerifyRtpRequestActivity.class);
            } else {
                pendingIntent = new Intent(this, TransactionDetailsActivity.class);
            }

            if (extras != null) {
                pendingIntent.putExtras(extras);
                pendingIntent.putExtra("flag", true);
            }
            startActivity(pendingIntent);
            finish();
        }
    }

    /**
     * Logs the "token" extra of "tokenReceiver" broadcasts; it is registered only when onCreate
     * builds the login form.
     */
    public BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String token = intent.getStringExtra("token");
            if (token != null) {
                Log.d("TokenTest", token);
            }
        }
    };

    /**
     * Reverses onCreate's registration under the same lock. When onCreate took the redirect
     * branch, nothing was registered, remove returns null and nothing else happens.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister the token receiver from every action it was registered for
        BroadcastHub broadcastHub = BroadcastHub.getInstance(appContext);
        synchronized (broadcastHub.receivers) {
            ArrayList<BroadcastHub.Registration> registrations = broadcastHub.receivers.remove(tokenReceiver);
            if (registrations != null) {
                // Lists are walked from the end so that removing by index does not shift entries
                // not yet visited.
                for (int i = registrations.size() - 1; i >= 0; i--) {
                    BroadcastHub.Registration registration = registrations.get(i);
                    registration.dead = true;
                    for (int actionIndex = 0; actionIndex < registration.filter.countActions(); actionIndex++) {
                        String action = registration.filter.getAction(actionIndex);
                        ArrayList<BroadcastHub.Registration> entries = broadcastHub.actions.get(action);
                        if (entries != null) {
                            for (int entryIndex = entries.size() - 1; entryIndex >= 0; entryIndex--) {
                                BroadcastHub.Registration entry = entries.get(entryIndex);
                                if (entry.receiver == tokenReceiver) {
                                    entry.dead = true;
                                    entries.remove(entryIndex);
                                }
                            }
                            // An action whose list becomes empty is removed from the map
                            // altogether.
                            if (entries.size() <= 0) {
                                broadcastHub.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Trimmed mobile number, or an empty string when the field has no EditText.
     */
    public final String getMobileNumber() {
        if (mobileInput.getEditText() != null) {
            return mobileInput.getEditText().getText().toString().trim();
        }

        return "";
    }

    @Override
    public void showSuccess(SuccessModel success) {
        hideProgress();
    }

    @Override
    public void showError(ErrorModel errorModel) {
        hideProgress();
        errorText.setVisibility(View.VISIBLE);
        if (errorModel.getCode() == 4010) {
            errorText.setText(getResources().getString(R.string.e4010n));
        } else {
            errorText.setText(errorModel.getMessage());
        }
    }

    @Override
    public void hideProgress() {
        loginButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Opens the home screen without calling super, so Back leaves the app without finishing this
     * activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
