/*
 * Collects the fields for an IDTP account registration and enables submit only when isFormValid
 * passes and the input counts as changed. A later RESULT_OK result with request code 101 is turned
 * into an IDTPAccountRequestDto, which is handed to the presenter. The session's user type is read
 * from UserSession and decides three things: the vid suffix, whether the BIN and date views show,
 * and which extra fields the request carries. The presenter calls back showProgress, then
 * onRegistrationSuccess or onError. On success the response is stored in SessionManager and
 * IdtpRegistrationSuccessActivity is opened.
 */
package com.talbetro.valvovo.activities.idtp.registration;

import app.idtp.ui.ClickDispatcher;
import app.idtp.ui.RegisterClickListener;
import app.idtp.ui.ShowDatePickerListener;
import app.idtp.ui.UsernameFieldInitializer;
import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPAccountRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;

public class IdtpRegistrationActivity extends BaseMvpActivity implements IdtpRegistrationContract.View, View.OnClickListener {

    public Context context;
    public UserSession userSession;

    public ImageView backImage;
    public TextView tapHint;
    public EditText usernameField;
    public EditText aliasField;
    public CheckBox defaultFiCheckBox, globalCreditCheckBox, globalRtpCheckBox;
    public Button submitButton;
    /**
     * inputWatcher sets this true only for non-merchant sessions. Together with isFormValid it
     * gates the submit button.
     */
    public boolean userChanged = false;
    public TextView userIdSuggestion;

    /**
     * Read from the "is_registration" extra; getBoolean yields false when the key is absent.
     */
    public boolean isRegistration = false;
    public ProgressDialog progressDialog;
    /**
     * Null unless passed as an extra. For a logged-in user it either becomes the underlined
     * suggestion (wallet plus suffix) or, if it was passed in, prefills and locks the username
     * field.
     */
    public String idtpAccount = null;
    public TextView vidSpinner;
    public EditText binField;
    /**
     * Appended to the typed username when the request is built. It is set from vid_2 for merchants
     * and from vid_1 for everyone else.
     */
    public String idtpSuffix;
    public TextView dateButton;
    public DatePickerDialog datePickerDialog;
    public TextView binLabel, dateLabel;

    public static final int DEFAULT_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idtp_registration);

        context = this;
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // getExtras() is dereferenced directly, so this screen must be started with extras.
        isRegistration = getIntent().getExtras().getBoolean("is_registration");
        if (getIntent().getExtras().containsKey("idtp_account")) {
            idtpAccount = getIntent().getExtras().getString("idtp_account");
        }

        backImage = findViewById(R.id.img_back);
        tapHint = findViewById(R.id.tvTap);
        usernameField = findViewById(R.id.tv_idtp_username);
        aliasField = findViewById(R.id.et_idtp_alias);
        defaultFiCheckBox = findViewById(R.id.cb_default_fi);
        globalCreditCheckBox = findViewById(R.id.cb_global_credit);
        globalRtpCheckBox = findViewById(R.id.cb_global_rtp);
        userIdSuggestion = findViewById(R.id.idtp_user_id_suggestion);
        submitButton = findViewById(R.id.btn_submit_idtp_data);

        vidSpinner = findViewById(R.id.vidSpinner);
        binField = findViewById(R.id.et_bin);
        dateButton = findViewById(R.id.btDate);

        binLabel = findViewById(R.id.txt_bin);
        dateLabel = findViewById(R.id.txt_date);

        getResources().getString(R.string.vid_1);
        getResources().getString(R.string.vid_2);

        // All three account-default boxes start checked. Their states go into the request as
        // booleans.
        globalRtpCheckBox.setChecked(true);
        globalCreditCheckBox.setChecked(true);
        defaultFiCheckBox.setChecked(true);

        // Submit stays disabled until inputWatcher sees a valid form.
        disableSubmit();
        userSession = UserSession.getInstance(context);
        usernameField.addTextChangedListener(inputWatcher);
        // For merchants the BIN field also triggers revalidation, because isFormValid checks its
        // length.
        if(userSession.userType.equals(EnumConstant.UserType.MERCHANT))
            binField.addTextChangedListener(inputWatcher);

        userSession = UserSession.getInstance(context);
        if(userSession.userType.equals(EnumConstant.UserType.MERCHANT)) {
            vidSpinner.setText(getString(R.string.vid_2));
            idtpSuffix = getString(R.string.vid_2);
            binField.setVisibility(View.VISIBLE);
            binLabel.setVisibility(View.VISIBLE);
            dateButton.setVisibility(View.VISIBLE);
            dateLabel.setVisibility(View.VISIBLE);
        }
        else{
            vidSpinner.setText(getString(R.string.vid_1));
            idtpSuffix = getString(R.string.vid_1);
        }

        if (userSession.isLoggedIn()) {
            // With no account passed in, the suggestion is built from wallet and suffix. For
            // example, wallet W and suffix S give the underlined text "WS". When an account was
            // passed in, the suggestion and hint are hidden instead.
            if (idtpAccount == null) {
                idtpAccount = userSession.userWallet + idtpSuffix;
                SpannableString underlinedText = new SpannableString(idtpAccount);
                underlinedText.setSpan(new UnderlineSpan(), 0, underlinedText.length(), 0);
                userIdSuggestion.setText(underlinedText);
            } else {
                userIdSuggestion.setVisibility(View.GONE);
                tapHint.setVisibility(View.GONE);
                usernameField.setText(idtpAccount);
                usernameField.setEnabled(false);
            }
        }

        MaterialDatePicker.Builder<Long> materialDatePickerBuilder = MaterialDatePicker.Builder.datePicker();
        materialDatePickerBuilder.setTitleText("Select Date");
        materialDatePickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
        materialDatePickerBuilder.build();

        dateButton.setOnClickListener(new ShowDatePickerListener(this));

        backImage.setOnClickListener(new ClickDispatcher(this, DEFAULT_MODE));
        userIdSuggestion.setOnClickListener(new UsernameFieldInitializer(this));
        submitButton.setOnClickListener(new RegisterClickListener(this));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Only afterTextChanged does anything. For non-merchants it marks the input as changed, then
     * it enables or disables submit with the same rule as updateSubmitButton.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // UserSession is fetched again on every edit instead of using the userSession field.
            if ( !(UserSession.getInstance(context).userType.equals(EnumConstant.UserType.MERCHANT)) )
                userChanged = true;

            if (isFormValid() && userChanged) {
                submitButton.setEnabled(true);
            } else {
                disableSubmit();
            }
        }
    };

    // Enables submit only when the form is valid and the input was changed.
    public final void updateSubmitButton() {
        if (isFormValid() && userChanged) {
            submitButton.setEnabled(true);
        } else {
            disableSubmit();
        }
    }

    /**
     * Every user needs a non-empty username. Merchants also need a BIN of at most 13 characters,
     * so an empty BIN passes (0 <= 13) and 14 characters fail. As a side effect the userSession
     * field is reassigned.
     */
    public final boolean isFormValid() {
        userSession = UserSession.getInstance(this);
        if(userSession.userType.equals(EnumConstant.UserType.MERCHANT))
            return !usernameField.getText().toString().isEmpty() && binField.getText().toString().length() <= 13;
        else
            return !usernameField.getText().toString().isEmpty();
    }

    public final void disableSubmit() {
        submitButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // The cast in onActivityResult relies on this presenter implementing
        // IdtpRegistrationContract.Presenter.
        return new IdtpRegistrationPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void showProgress() {
        // The dialog has an empty title and message. It is kept in a field so the success and
        // error callbacks can dismiss it.
        progressDialog = ProgressDialog.show(IdtpRegistrationActivity.this, "", "");
    }

    @Override
    public void onRegistrationSuccess(IDTPStatusResponseDto idtpStatusResponseDto) {
        // progressDialog is null if showProgress never ran. The isShowing check skips a dialog
        // that is already closed.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The response must be stored before startActivity, because
        // IdtpRegistrationSuccessActivity reads status from SessionManager to show the user ID.
        SessionManager.getInstance().status = idtpStatusResponseDto;
        startActivity(new Intent(IdtpRegistrationActivity.this, IdtpRegistrationSuccessActivity.class));
    }

    @Override
    public void onError(ErrorModel errorModel) {
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        DialogHelper.showSimpleAlertDialog(IdtpRegistrationActivity.this, "REGISTRATION FAIL", errorModel.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String message;

        if (resultCode == RESULT_OK) {
            // Under RESULT_OK, any other request code or null data falls through to the
            // "SecurityInfo missing." toast.
            if (requestCode == 101 && data != null) {
                String secureData = data.getStringExtra("SecurityInfo");
                IDTPAccountRequestDto idtpAccountRequestDto = new IDTPAccountRequestDto();
                // SecurityInfo becomes the device ID; a missing extra gives null.
                idtpAccountRequestDto.setDeviceID(secureData);
                idtpAccountRequestDto.setIdtpIdentifier("NA");
                // The user ID is the typed text plus the suffix; for example, text "abc" and
                // suffix S give "abcS".
                idtpAccountRequestDto.setIdtpUserId(usernameField.getText().toString() + idtpSuffix);
                idtpAccountRequestDto.setAlias(aliasField.getText().toString());
                idtpAccountRequestDto.setFIDefaultDebitAccount(defaultFiCheckBox.isChecked());
                idtpAccountRequestDto.setGlobalDefaultCreditAccount(globalCreditCheckBox.isChecked());
                idtpAccountRequestDto.setGlobalDefaultRTPAccount(globalRtpCheckBox.isChecked());
                idtpAccountRequestDto.setPassword("<IDTP_ACCOUNT_PASSWORD>");

                // Merchants send the date button's text and the BIN. Other users send both as
                // null.
                if(userSession.userType.equals(EnumConstant.UserType.MERCHANT)) {
                    idtpAccountRequestDto.setDateOfIncorporation(dateButton.getText().toString());
                    idtpAccountRequestDto.setBin(binField.getText().toString());
                }
                else{
                    idtpAccountRequestDto.setDateOfIncorporation(null);
                    idtpAccountRequestDto.setBin(null);
                }

                ((IdtpRegistrationContract.Presenter) presenter).submitRegistration(idtpAccountRequestDto);
                // The return skips the toast at the end of the method.
                return;
            }
            message = "SecurityInfo missing.";
        } else {
            // RESULT_CANCELED is 0, so only a cancel produces a toast; any other non-OK code
            // returns silently.
            if (resultCode != 0) {
                return;
            }
            // On cancel with code 101 and data, the "ErrorMessage" extra is shown, which may be
            // null. Otherwise a generic message is shown.
            message = requestCode == 101 && data != null ? data.getStringExtra("ErrorMessage") : "There is something wrong.";
        }
        Toast.makeText(IdtpRegistrationActivity.this, message, Toast.LENGTH_LONG).show();
    }
}
