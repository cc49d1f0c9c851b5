/*
 * Sign-up number screen: the next button asks the presenter to attempt registration with the
 * device id and random UUID stored in AppInfo. The outcome reaches this view through
 * onRegistrationAttempted or showError. An accepted attempt builds a RegistrationData from the
 * entered number, saves that number to AppInfo and starts OTP verification for a result. When that
 * result is RESULT_OK with registration data, the data is forwarded to UpdateInfoActivity with
 * both upload flags false, and this screen finishes. The screen also prefills the last saved
 * number and builds a policy sentence with two clickable spans.
 */
package com.talbetro.valvovo.activities.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.LoadingDialog;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

import java.util.regex.Pattern;

import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;
import app.prefs.AppInfo;
import app.profile2.ProfileQrShareOrLoginClickListener;
import app.registration.ui.PrivacyPolicyLinkSpan;
import app.registration.ui.PrivacyPolicyLinkSpanWithFlag;
import network.NetworkChecker;

/**
 * First sign-up screen: takes the mobile number and sends a signup attempt. An accepted attempt
 * opens OTP verification with a new RegistrationData (request 124); the verified, wallet-holding
 * result continues to the KYC hub UpdateInfoActivity.
 */
public class RegistrationInputActivity
        extends BaseMvpActivity<RegistrationInputContract.View, RegistrationInputContract.Presenter>
        implements RegistrationInputContract.View {

    /**
     * onActivityResult matches this code to recognise the result of the OTP screen.
     */
    public static final int OTP_REQUEST_CODE = 124;
    public TextInputLayout mobileInput;
    public TextView errorText;
    public Button nextButton;
    public LoadingDialog loadingDialog;
    /**
     * Created anew on each accepted attempt and handed to the OTP screen, so a later attempt
     * replaces it instead of reusing it.
     */
    public RegistrationData registrationData;

    @NonNull
    @Override
    public RegistrationInputContract.Presenter createPresenter() {
        return new RegistrationPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_input);
        mobileInput = findViewById(R.id.etUserMobileNo);
        errorText = findViewById(R.id.textError);
        nextButton = findViewById(R.id.regButtonNext);
        loadingDialog = new LoadingDialog(this);

        // A number typed on the login screen is offered again here.
        String savedNumber = AppInfo.getInstance(this).mobileNo;
        // A null saved number leaves the field empty, and the getEditText check avoids a crash
        // when the layout holds no EditText.
        if (savedNumber != null && mobileInput.getEditText() != null) {
            mobileInput.getEditText().setText(savedNumber);
        }

        nextButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The ids are read from AppInfo at tap time, not when the screen is created.
                AppInfo appInfo = AppInfo.getInstance(getApplicationContext());
                presenter.attemptRegistration(appInfo.androidId, appInfo.randomUuid);
            }
        });

        findViewById(R.id.tvSignUp).setOnClickListener(new ProfileQrShareOrLoginClickListener(this, 1));

        String terms = getResources().getString(R.string.terms_of_use);
        String privacy = getResources().getString(R.string.privacy_policy_string);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getResources().getString(R.string.by_continuing_you_are_accepting)).append(" ");
        builder.append(terms);
        // Each span starts at the current length minus the length of the text just appended, so it
        // covers exactly that text. For example, a 12-character terms string that brings the
        // length to 40 is spanned from 28 to 40.
        builder.setSpan(new PrivacyPolicyLinkSpan(this), builder.length() - terms.length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ").append(getResources().getString(R.string.and_string)).append(" ");
        builder.append(privacy);
        builder.setSpan(new PrivacyPolicyLinkSpanWithFlag(this), builder.length() - privacy.length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ").append(getResources().getString(R.string.of_valvovo_with_dot));
        TextView policyText = findViewById(R.id.tv_policy);
        policyText.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public String getMobileNumber() {
        // Trimming keeps leading or trailing spaces from failing the pattern. A missing EditText
        // gives an empty string, which canRegister reports as a required field.
        return mobileInput.getEditText() == null ? "" : mobileInput.getEditText().getText().toString().trim();
    }

    @Override
    public boolean canRegister() {
        // The old inline error is hidden first, so a server error from an earlier attempt does not
        // stay visible during a new check.
        errorText.setVisibility(View.INVISIBLE);
        // Without a network a dialog is shown and the check stops before the number is looked at.
        if (!NetworkChecker.isNetworkAvailable(this)) {
            DialogHelper.showNoInternetDialog(this);
            return false;
        }
        String mobileNumber = getMobileNumber();
        String message = null;
        if (Strings.isNullOrEmpty(mobileNumber)) {
            message = getResources().getString(R.string.mobile_field_required);
        } else if (!Pattern.compile("^01[3-9]\\d{8}$").matcher(mobileNumber).matches()) {
            message = getResources().getString(R.string.invalid_mobile_no);
        }
        if (message != null) {
            // Validation messages go to a snackbar, while server errors from showError appear
            // inline in errorText.
            SnackbarHelper.showSnackBarError(findViewById(R.id.loginLayout), message);
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // dismiss is called only while the dialog is showing, so repeated hide calls do nothing
        // extra.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRegistrationAttempted(DeviceRegisterResponse response) {
        // The number is read from the field again when the response arrives, so RegistrationData
        // holds whatever the field contains at that moment.
        registrationData = new RegistrationData(this, getMobileNumber());
        registrationData.onRegistrationAttempted(response.getMessage());
        AppInfo.getInstance(this).mobileNo = registrationData.getMobileNumber();
        // Saving the number lets onCreate prefill it the next time this screen opens.
        AppInfo.getInstance(this).save(this);
        Intent intent = new Intent(this, OtpVerificationActivity.class);
        intent.putExtra(RegistrationData.KEY_REGISTRATION_DATA, registrationData);
        startActivityForResult(intent, OTP_REQUEST_CODE);
    }

    /**
     * The OTP screen verifies the number and creates the wallet; its RESULT_OK carries the
     * updated RegistrationData (with token), which the KYC steps need.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancelled result, a null intent or an intent without the
        // extra each leave this screen open and unchanged.
        if (requestCode == OTP_REQUEST_CODE && resultCode == RESULT_OK && data != null
                && data.hasExtra(RegistrationData.KEY_REGISTRATION_DATA)) {
            Intent intent = new Intent(this, UpdateInfoActivity.class);
            intent.putExtra(RegistrationData.KEY_REGISTRATION_DATA,
                    data.getSerializableExtra(RegistrationData.KEY_REGISTRATION_DATA));
            // With isDocsUploaded false, UpdateInfoActivity starts at the NID capture step.
            intent.putExtra("isDocsUploaded", false);
            intent.putExtra("isSelfieUploaded", false);
            startActivity(intent);
            // Finishing takes the number screen off the back stack, so going back from the KYC hub
            // does not return here.
            finish();
        }
    }

    @Override
    public void showSuccess(SuccessModel model) {
    }

    @Override
    public void showError(ErrorModel error) {
        // The server message is shown inline and stays visible until the next canRegister call
        // hides it.
        errorText.setText(error.getMessage());
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
    }
}
