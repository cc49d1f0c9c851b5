/*
 * Collects a one-time code, typed into a pin input or delivered by SMS, and sends it to the
 * presenter along one of three paths chosen from intent extras: registration, linking a mobile
 * financial account (the MFS flow), or device login. onCreate reads the extras into fields, wires
 * the input, submit and resend controls, and starts both the resend countdown and the SMS
 * Retriever. submitOtp builds the request for the chosen path, and the presenter answers through
 * the View callbacks below. For example, onResendSuccess chains into linkMfsAccount or
 * createWallet, and onLoginResult closes the screen with RESULT_OK. The flow flags and
 * registrationData are set in onCreate, and every later step branches on them.
 */
package com.talbetro.valvovo.activities.otp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.NoboPayApplication;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.RegistrationData;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.GenericSuccessActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.HtmlTextFormatter;
import com.talbetro.valvovo.helper.KeyboardUtils;
import com.talbetro.valvovo.helper.LoadingDialog;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.helper.view.PinEntryView;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.LinkMobileBankingAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.CreateWalletDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegistrationDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.OtpVerificationDto;

import app.mvp.BaseMvpActivity;
import app.otp.ui.OtpBundleObserver;
import app.otp.ui.OtpCountdownTimer;
import app.otp.ui.OtpRequestClickListener;
import app.otp.ui.OtpScreenClickListener;
import app.otp.ui.OtpSubmitClickListener;
import app.otp.ui.SmsRetrieveFailureListener;
import app.prefs.AppInfo;
import app.prefs.UserSession;



/**
 * Verifies the OTP for the registration, device login and mobile banking linking flows
 * and returns the result to the calling activity.
 */

public class OtpVerificationActivity extends BaseMvpActivity implements OtpVerificationContract.View
{

    public static final int DEFAULT_CODE = 0;
    /**
     * Re-checks the submit state at each stage of an edit, so the button tracks the current length
     * of the pin input; onCreate attaches it to the input's editText.
     */
    public final TextWatcher otpTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
            updateSubmitState();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            updateSubmitState();
        }
    };
    public String mobileNumber;
    public String pinNumber;
    public String mfsMobileNumber;
    public Button submitButton;
    public LoadingDialog loadingDialog;
    public PinEntryView otpInputView;
    /**
     * True when the intent carries "key_mfs_data". In submitOtp the registration flag is checked
     * first, so the MFS branch runs only when registration data is absent.
     */
    public boolean isMfsFlow;
    public boolean isRegistrationFlow = false;
    /**
     * 2 * 60 * 1000 = 120000 ms, two minutes, which OtpCountdownTimer ticks down in 1000 ms steps.
     */
    public long resendTimeoutMillis = 2 * 60 * 1000;
    public TextView promptView;
    public TextView resendView;
    public TextView resendTimerView;
    public String resendTimerText;
    /**
     * Stays null unless the intent carries "otp_verification_code"; it is copied into every
     * DeviceRegistrationDto.
     */
    public String otpVerificationCode = null;
    public boolean isRegistrationAttempt =false;

    /**
     * Handles the delayed message posted by onDeviceRegisterResponse by re-enabling the resend
     * link in the primary colour. Returning false passes the message on to the Handler's own
     * handleMessage as well.
     */
    public Handler resendHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message message)
        {
            resendView.setTextColor(getResources().getColor(R.color.colorPrimary));
            resendView.setEnabled(true);
            return false;
        }
    });

    public Activity activity;
    public RegistrationData registrationData;

    @Override
    @NonNull
    public MvpPresenter createPresenter()
    {
        // The presenter gets an API caller built from the application context rather than the
        // activity.
        return new OtpPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verifcation);
        activity = this;

        isMfsFlow = getIntent().hasExtra("key_mfs_data");

        isRegistrationFlow = getIntent().hasExtra("registration_data");

        resendTimerText = getResources().getString(R.string.resend_otp_timer);

        if (isRegistrationFlow)
        {
            // In the registration flow the number comes from the serialized RegistrationData.
            // Otherwise it comes from "phone_number", with the pin only when "pin_number" is
            // present. With neither extra, mobileNumber and pinNumber stay null.
            registrationData = (RegistrationData) getIntent().getSerializableExtra(
                    "registration_data"
            );

            mobileNumber = registrationData.getMobileNumber();

        }
        else if (getIntent().hasExtra("phone_number")) {

            mobileNumber = getIntent().getStringExtra("phone_number");
            if (getIntent().hasExtra("pin_number"))
            {
                pinNumber = getIntent().getStringExtra("pin_number");
            }


        }

        if(getIntent().hasExtra("otp_verification_code"))
        {
            otpVerificationCode = getIntent().getStringExtra("otp_verification_code");
        }

        if(getIntent().hasExtra("kpnm"))
        {
            mfsMobileNumber = getIntent().getStringExtra("kpnm");
        }

        submitButton = findViewById(R.id.process_otp_butto);
        loadingDialog = new LoadingDialog(this);

        otpInputView =  findViewById(R.id.otp_input_widget);

        // The watcher is attached before the first updateSubmitState call, so every later edit
        // re-evaluates the button.
        otpInputView.editText.addTextChangedListener(otpTextWatcher);

        submitButton.setOnClickListener(new OtpSubmitClickListener(this));

        promptView = findViewById(R.id.tvOtpPrompt);

        Spanned htmlFormatedMessage =
                HtmlTextFormatter.fromHtmlText(getResources().getString(R.string.enter_verification_code_description, mobileNumber));

        promptView.setText(htmlFormatedMessage, TextView.BufferType.SPANNABLE);

        // The MFS prompt replaces the one just set, showing the account number from "kpnm" instead
        // of mobileNumber.
        if (isMfsFlow)
        {
            htmlFormatedMessage =
                    HtmlTextFormatter.fromHtmlText(
                            getResources().getString(R.string.enter_verification_code_description,
                                    mfsMobileNumber
                            ));

            promptView.setText(htmlFormatedMessage, TextView.BufferType.SPANNABLE);
        }

        resendView = findViewById(R.id.tvResendOTP);
        resendView.setOnClickListener(new OtpRequestClickListener(this));

        // The input starts with fewer than six characters here, so this call leaves the submit
        // button disabled.
        updateSubmitState();

        resendTimerView = findViewById(R.id.tvResendOTPTimer);

        new OtpCountdownTimer(this, resendTimeoutMillis, 1000L).start();

        if (activity.getCurrentFocus() !=null){
            otpInputView.clearFocus();
        }

        // Subscribes an OtpBundleObserver, bound to this activity, to the event bus.
        LiveEventBus.observe(
                this, new OtpBundleObserver(this), 3);

        startSmsRetriever();

        findViewById(R.id.tv_trouble_msg).setOnClickListener(new OtpScreenClickListener(this, 0));
        isRegistrationAttempt = getIntent().getBooleanExtra("isRegistrationAttempt",false);
    }



    /**
     * Combines the stored device identifiers, the trimmed text of the input view and the fields
     * read in onCreate. pinNumber may be null when "pin_number" was absent; the registration
     * device path overwrites the password afterwards.
     */
    public final DeviceRegistrationDto buildDeviceRegistrationDto() {
        AppInfo appInfo = AppInfo.getInstance(getApplicationContext());

        DeviceRegistrationDto deviceRegistrationDto = new DeviceRegistrationDto();
        deviceRegistrationDto.setDeviceId(appInfo.androidId);
        deviceRegistrationDto.setUuid(appInfo.randomUuid);
        deviceRegistrationDto.setOtp(otpInputView.getText().toString().trim());
        deviceRegistrationDto.setMobileNo(mobileNumber);
        deviceRegistrationDto.setPassword(pinNumber);
        deviceRegistrationDto.setOtpVerificationCode(otpVerificationCode);
        return deviceRegistrationDto;
    }

    // Starts listening for the incoming verification SMS; failures go to the listener.
    public final void startSmsRetriever() {
        SmsRetrieveFailureListener failureListener = new SmsRetrieveFailureListener(this);
        SmsRetriever.getClient(this).startSmsRetriever().addOnFailureListener(failureListener);
    }

    /**
     * Routes the code by flow: registration first, then MFS, otherwise device login. Only the
     * plain registration branch rejects an OTP that Strings.isNullOrEmpty flags and shows the resend-failed
     * snackbar instead.
     */
    public void submitOtp(String otp) {
        // When the registration intent also has "Device Registration Attempt" set to true, the
        // device registration request is sent using the registration pin. That path reads the code
        // from the input view, not from the otp argument.
        if(isRegistrationFlow) {

            if(getIntent().getBooleanExtra("Device Registration Attempt", false))
            {
                DeviceRegistrationDto deviceRegistrationDto = buildDeviceRegistrationDto();
                deviceRegistrationDto.setPassword(registrationData.getPinNumber());

                ((OtpVerificationContract.Presenter) presenter).registerDevice(deviceRegistrationDto);
            }
            else
            {
                // Only this branch rejects a null or empty code; the MFS and device paths send
                // whatever they are given.
                if (Strings.isNullOrEmpty(otp))
                {
                    SnackbarHelper.showSnackBar(this, findViewById(R.id.layOTP),
                            getResources().getString(R.string.resend_otp_failed), 1);
                    return;
                }
                // Mirrors the submitted code into the input view, so a code passed in from outside
                // the keyboard appears on screen.
                otpInputView.setText(otp);
                OtpVerificationDto requestDto = new OtpVerificationDto();
                requestDto.setMobileNumber(mobileNumber);
                requestDto.setOtp(otp);
                requestDto.setOtpType(EnumConstant.OtpType.REGISTRATION);

                ((OtpVerificationContract.Presenter) presenter).verifyRegistrationOtp(requestDto, isRegistrationFlow);
            }
        } else if (isMfsFlow) {

            OtpVerificationDto requestDto = new OtpVerificationDto();
            requestDto.setMobileNumber(mfsMobileNumber);
            requestDto.setOtp(otp);
            requestDto.setOtpType(EnumConstant.OtpType.MFS_ADD);

            ((OtpVerificationContract.Presenter) presenter).submitMfsOtp(requestDto, isMfsFlow);
        }
        else {
            // Device login also takes the code from the input view via buildDeviceRegistrationDto;
            // otp is not used here.
            DeviceRegistrationDto deviceRegistrationDto = buildDeviceRegistrationDto();

            ((OtpVerificationContract.Presenter) presenter).registerDevice(deviceRegistrationDto);}
    }



    @Override
    public CreateWalletDto getWalletCreationData() {
        CreateWalletDto dto = new CreateWalletDto();
        dto.setName(registrationData.getMobileNumber());
        dto.setPin(registrationData.getPinNumber());
        dto.setRole(EnumConstant.UserType.CUSTOMER.name());
        dto.setMobileNumber(registrationData.getMobileNumber());
        final AppInfo appInfo = AppInfo.getInstance(getApplicationContext());
        dto.setDeviceId(appInfo.androidId);
        dto.setUuid(appInfo.randomUuid);
        return dto;
    }

    @Override
    public void onResendSuccess(ApiResponseDto data)
    {
        // The two checks are independent: if both MFS data and registration data are present, both
        // linkMfsAccount and createWallet are requested.
        if (getIntent().hasExtra("key_mfs_data"))
        {
            LinkMobileBankingAccountDto requestDto = (LinkMobileBankingAccountDto) getIntent().getSerializableExtra("key_mfs_data");

            if (isMfsFlow)
            {
                ((OtpVerificationContract.Presenter) presenter).linkMfsAccount(requestDto);
            }
        }



        if (isRegistrationFlow)
        {
            ((OtpVerificationContract.Presenter) presenter).createWallet();
        }
    }

    @Override
    public void handleRegistrationLogin(LoginResponseDto loginResponseDto)
    {

        // The login token and refresh token are kept in the shared session; the refresh token is
        // stored in deviceId.
        UserSession.instance.jwtToken = loginResponseDto.getToken();
        UserSession.instance.deviceId = loginResponseDto.getRefreshToken();

        // expiresIn is multiplied by 1000, treating it as seconds: 3600 becomes 3600000 in
        // lastSyncTime, while lastUpdateTime records the current clock before the refresh is
        // scheduled.
        long serverTime = loginResponseDto.getExpiresIn() * 1000L;
        UserSession.instance.lastSyncTime = serverTime;
        UserSession.instance.lastUpdateTime = System.currentTimeMillis();

        NoboPayApplication.scheduleTokenRefresh(getApplicationContext());


        // The result carries registrationData updated with the server's id, key name, wallet
        // number, user type and token. Before finish, the wallet number is saved as the app's
        // mobile number and the pin flag is stored in the session.
        Intent intent = new Intent();
        registrationData.onOTPData();
        registrationData.setId(loginResponseDto.getId());
        registrationData.setFpKeyName(loginResponseDto.getFpKeyName());
        registrationData.setWalletNumber(loginResponseDto.getWalletNumber());
        registrationData.setUserType(loginResponseDto.getUserType());
        registrationData.setToken(loginResponseDto.getToken());

        intent.putExtra("registration_data", registrationData);
        intent.putExtra("login_response", loginResponseDto);
        setResult(RESULT_OK, intent);

        AppInfo.getInstance(this).mobileNo =
                loginResponseDto.getWalletNumber();

        UserSession.getInstance(this).pinSet = loginResponseDto.isPinSet();

        AppInfo.getInstance(this).save(this);


        finish();
    }

    @Override
    public void openGenericSuccess()
    {
        // Opens the success screen without finishing this one. isPinSet and fr_mfs are always
        // true, and fromlogin is forwarded only when the caller supplied it.
        Intent intent = new Intent(this, GenericSuccessActivity.class);

        intent.putExtra("phone_number", mobileNumber);
        intent.putExtra("isPinSet", true);

        if (getIntent().hasExtra("fromlogin"))
        {
            boolean fromLogin = getIntent().getBooleanExtra("fromlogin", false);
            intent.putExtra("fromlogin", fromLogin);
        }

        intent.putExtra("fr_mfs", true);
        startActivity(intent);
    }

    @Override
    public void onDeviceRegisterResponse(DeviceRegisterResponse response) {
        // The outcome depends on a case-insensitive search for "success" in the message. On
        // success the resend link is re-enabled after expireSeconds * 1000 ms, falling back to
        // 120000 ms when the value is not positive (90 gives 90000). The SMS listener and
        // countdown then restart and the input is cleared. On failure, the resend link is enabled
        // at once in the darker colour.
        if(response.getMessage().toLowerCase().contains("success")) {
            otpInputView.setEnabled(true);

            resendHandler.sendMessageDelayed(new Message(), response.getExpireSeconds() > 0 ? response.getExpireSeconds() * 1000L : 2 * 60 * 1000L);

            startSmsRetriever();

            new OtpCountdownTimer(this, resendTimeoutMillis, 1000L).start();
            otpInputView.clear();
        } else {
            resendView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            resendView.setEnabled(true);
            SnackbarHelper.showSnackBar(this, findViewById(R.id.layOTP),
                    getResources().getString(R.string.resend_otp_failed), 1);
        }

    }




    @Override
    public void onApiSuccess(ApiResponseDto data) { /* intentionally blank */ }

    @Override
    public void showProgress()
    {
        // Each call replaces the dialog held in the field. hideProgress and setProgressVisible
        // then act on whichever instance is stored there, not on an earlier one.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void setProgressVisible(boolean visible)
    {
        if (visible)
        {
            loadingDialog.show();
        }
        else
        {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onLoginResult(LoginResponseDto responseModel)
    {
        // The registration path also sets the result and finishes, inside handleRegistrationLogin;
        // other flows return only the login response.
        if (isRegistrationFlow)
        {
            handleRegistrationLogin(responseModel);
        }
        else
        {
            Intent intent = new Intent();
            intent.putExtra("login_response", responseModel);
            setResult(RESULT_OK, intent);

            finish();
        }
    }


    @Override
    public void onErrorIgnored(ErrorModel errorModel) { /* intentionally blank */ }

    @Override
    public void showOtpError(ErrorModel errorModel) {
        DialogHelper.showSimpleAlertDialog(this,
                getString(R.string.otp_verification_failed), errorModel.getMessage());

        // Only registration counts failed attempts on registrationData. Every error path clears
        // the input so the code must be entered again.
        if(isRegistrationFlow)
        {
            registrationData.setOTPTryCount();
        }

        otpInputView.clear();
    }

    @Override
    public void showWalletCreateError(String error) {
        DialogHelper.showSimpleAlertDialog(this
                , getString(R.string.wallet_craete_failed), error);

        otpInputView.clear();
    }

    @Override
    public void hideProgress()
    {
        loadingDialog.dismiss();
    }

    @Override
    public void showSnackbarError(ErrorModel errorModel) {
        SnackbarHelper.showSnackBar(this, findViewById(R.id.layOTP),
                errorModel.getMessage(), 1);
        otpInputView.clear();
    }

    /**
     * The button is enabled at six or more characters, and the keyboard closes only at exactly
     * six. "12345" stays disabled; "123456" enables the button and hides the keyboard.
     */
    public void updateSubmitState()
    {
        String data = otpInputView.getText().toString();

        Button mButton = findViewById(R.id.process_otp_butto);
        mButton.setEnabled(data.length() >= 6);
        if (data.length() == 6)
        {
            KeyboardUtils.closeKeyBoard(this,
                    getCurrentFocus()
            );
        }
    }

}
