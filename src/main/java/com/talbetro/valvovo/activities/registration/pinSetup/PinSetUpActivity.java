/*
 * Runs the PIN setup screen. Two fields collect a four-digit PIN and its confirmation, and one
 * shared TextWatcher re-checks the next button after every edit. The button's click listener
 * passes the mobile number, PIN and uuid to PinSetUpPresenter. The view callbacks then show or
 * dismiss a single LoadingDialog. On success they mark the session as KYC verified, save the
 * active-wallet flag and open the mobile banking link screen with the mobile number taken from the
 * launch intent's registration data.
 */
package com.talbetro.valvovo.activities.registration.pinSetup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.addMoney.NavigationClickListener;
import com.talbetro.valvovo.activities.registration.RegistrationData;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.LoadingDialog;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

import app.mvp.BaseMvpActivity;
import app.prefs.AppInfo;
import app.prefs.UserSession;
import app.registration.ui.PrivacyPolicyLinkSpanWithFlag;
import app.registration.ui.PrivacyPolicyLinkSpan;

public class PinSetUpActivity extends BaseMvpActivity implements PinSetUpContract.View {

    /**
     * Read directly by PinSetUpButtonClickListener when the next button is clicked.
     */
    public TextInputLayout pinInput, confirmPinInput;
    /**
     * Stays null when the launch intent has no registration_data extra; the click listener then
     * sends null mobile and uuid values.
     */
    public RegistrationData registrationData;
    /**
     * Created once in onCreate; every callback checks isShowing first, so show and dismiss are not
     * repeated.
     */
    public LoadingDialog progressDialog;
    public static final int defaultValue = 0;
    public Button nextButton;
    public TextView policyText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_set_up);
        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The home-as-up arrow is disabled above, but the listener is still attached to the
        // toolbar's navigation button.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 3));


        if (getIntent().hasExtra("registration_data")) {
            registrationData = ((RegistrationData) (getIntent()
                    .getSerializableExtra("registration_data")));
        }

        TextView toolbarTitle = findViewById(R.id.tvToolbar);
        toolbarTitle.setText("");
        progressDialog = new LoadingDialog(this);
        nextButton = findViewById(R.id.regButtonNext);
        pinInput =  findViewById(R.id.ed_pin);
        confirmPinInput =  findViewById(R.id.ed_confirm_pin);

        policyText = findViewById(R.id.tv_policy);

        // Builds the acceptance sentence from resource strings, then marks the terms-of-use and
        // privacy-policy parts as links.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String dotString = getResources().getString(R.string.by_continuing_you_are_accepting)+" ";
        String termsOfUse =getResources().getString(R.string.terms_of_use);
        String andString = " ".concat(getResources().getString(R.string.and_string))+" ";
        String privacyPolicy =getResources().getString(R.string.privacy_policy_string);
        String valvovoWithDot = " ".concat(getResources().getString(R.string.of_valvovo_with_dot));
        ssb.append(dotString);
        ssb.append(termsOfUse);
        ssb.append(andString);
        ssb.append(privacyPolicy);
        ClickableSpan clickableSpan1 = new PrivacyPolicyLinkSpan(this);
        // Span offsets count back from the current end. With text lengths 10, 5, 5 and 7 the
        // builder holds 27 characters, so the terms link covers 27-5-7-5=10 to 27-7-5=15, just
        // after the lead-in text.
        ssb.setSpan(clickableSpan1,ssb.length()-termsOfUse.length()-privacyPolicy.length()-andString.length(),ssb.length()-privacyPolicy.length()-andString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // With the same lengths, this second span covers characters 20 to 27, the privacy-policy
        // text.
        ClickableSpan clickableSpan2 = new PrivacyPolicyLinkSpanWithFlag(this);
        // Set before valvovoWithDot is appended, so ssb.length() still ends at the privacy text.
        ssb.setSpan(clickableSpan2,ssb.length()-privacyPolicy.length(),ssb.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(valvovoWithDot);
        policyText.setText(ssb);
        // LinkMovementMethod lets taps reach the ClickableSpans.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        // The finished sentence is hidden, so neither link can be tapped while it stays GONE.
        policyText.setVisibility(View.GONE);

        // Both fields share one watcher, so an edit in either one re-checks both lengths.
        pinInput.getEditText().addTextChangedListener(textWatcher);
        confirmPinInput.getEditText().addTextChangedListener(textWatcher);

        // Disable the button by default
        updateButtonState();

        nextButton.setOnClickListener(new PinSetUpButtonClickListener(this));
    }


    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new PinSetUpPresenter(NoboPayApiCallerProvider.get(this));
    }


    /**
     * Checks in order and stops at the first failure, so at most one field gets an error: empty
     * PIN, PIN not exactly four characters, empty confirmation, then confirmation different from
     * the PIN. For example "123" fails on length before the confirmation is read, while "1234"
     * with "1243" reaches the last check and marks the confirmation field.
     */
    @Override
    public boolean validateInputs() {
        boolean isValid = true;

        String pin = pinInput.getEditText().getText().toString().trim();
        String confirmPin = confirmPinInput.getEditText().getText().toString().trim();

        if (Strings.isNullOrEmpty(pin)) {
            pinInput.setError(getText(R.string.enter_PIN));
            isValid = false;
        } else if (pin.length() != 4) {
            pinInput.setError(getText(R.string.minimum_PIN));
            isValid = false;
        } else if (Strings.isNullOrEmpty(confirmPin)) {
            confirmPinInput.setError(getText(R.string.retype_new_pin));
            isValid = false;
        } else if (!confirmPin.equals(pin)) {
            confirmPinInput.setError(getText(R.string.pin_not_matched));
            isValid = false;
        }
        return isValid;
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override
        public void afterTextChanged(Editable editable) {
            updateButtonState();
        }
    };

    /**
     * Enables the button only when both trimmed values are exactly four characters long. It does
     * not compare them, so "1234" and "5678" still enable it.
     */
    public void updateButtonState() {
        String pin = pinInput.getEditText().getText().toString().trim();
        String confirmPin = confirmPinInput.getEditText().getText().toString().trim();

        boolean isValid = pin.length() == 4 && confirmPin.length() == 4;
        nextButton.setEnabled(isValid);
    }

    /**
     * Dismisses the loader, flags the in-memory session as KYC verified, sets isLastWalletActive
     * and saves AppInfo, then opens the bank-link screen with the phone number from
     * registrationData and isPinSet set to true.
     */
    @Override
    public void onPinSetSuccess(ApiResponseDto response) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        UserSession.instance.kycVerified = true;
        AppInfo.getInstance(this.getApplicationContext()).isLastWalletActive=true;
        AppInfo.getInstance(this.getApplicationContext()).save(this.getApplicationContext());
        Intent intent = new Intent(PinSetUpActivity.this, LinkMobileBankAccountActivity.class);
        intent.putExtra("phone_number", registrationData.getMobileNumber());
        intent.putExtra("isPinSet",true);
        startActivity(intent);
    }

    @Override
    public void onComplete() {
        // Shows the shared loader unless it is already on screen.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showSuccess(SuccessModel model) {
    }

    /**
     * Hides the loader, then shows an alert titled with the pin_set_failed text and carrying the
     * error model's message.
     */
    @Override
    public void showError(ErrorModel errorModel) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        DialogHelper.showSimpleAlertDialog(this, getResources().getString(R.string.pin_set_failed), errorModel.getMessage());
    }

    /**
     * Does not call super, so the back key leaves this screen open.
     */
    @Override
    public void onBackPressed() {
      /*Do nothing*/
    }
}
