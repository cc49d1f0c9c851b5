/*
 * Lets a user reset their PIN by entering a mobile number, a new PIN twice and an OTP, then hands
 * these to the presenter for a server call. One shared TextWatcher re-checks the form after every
 * edit and shows only the first problem it finds. validateInputs runs the same checks as a gate
 * before the button builds a ResetPinDto. Results come back through the View callbacks here:
 * success shows a snackbar and closes the screen after a short timer, and an error shows the
 * message from the error model.
 */
package com.talbetro.valvovo.activities.resetpin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.mvp.BaseMvpActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.ResetPinDto;

import java.util.regex.Pattern;

public class ResetPINActivity extends BaseMvpActivity implements ResetPINContract.View {

    public static final int DEFAULT_CODE = 0;
    /**
     * Set to this activity in onCreate before any listener is attached, so the watcher and
     * validateInputs can read string resources through it.
     */
    public Context context;

    public TextInputLayout mobileLayout, otpLayout, newPinLayout, confirmPinLayout;
    public TextWatcher textWatcher;
    /**
     * Kept so that a later success can cancel a pending close timer before starting a new one.
     */
    public CountDownTimer finishTimer;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ResetPINPresenter(NoboPayApiCallerProvider.get(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pin);
        context = this;

        String title = getResources().getString(R.string.reset_pin);
        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        TextView tv_toolbar = findViewById(R.id.tvToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        tv_toolbar.setText(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        otpLayout = findViewById(R.id.etOTP);
        newPinLayout = findViewById(R.id.etNewPIN);
        confirmPinLayout = findViewById(R.id.etConPIN);
        mobileLayout = findViewById(R.id.etNumber);

        // ACTION_DIAL with no number only opens the phone dialer, leaving the user to place the
        // call.
        findViewById(R.id.tv_call_for_otp).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL)));

        // Pressing Done on the confirm field only shows validation errors; it never submits the
        // request.
        confirmPinLayout.getEditText().setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateInputs();
            }
            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs.
            return false;
        });

        findViewById(R.id.buttonResetPIN).setOnClickListener(v -> {
            // The request is sent only when every check passes, and the DTO is built from the
            // fields' text at the moment of the click.
            if (validateInputs()) {
                ((ResetPINContract.Presenter) presenter).resetPin(buildResetPinDto());
            }
        });
        // All four fields share this one watcher, so editing any of them re-checks the whole form
        // in a fixed order: mobile, new PIN, confirm PIN, PIN length, match, then OTP.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the first failing field's error, clearing the errors of the fields before it
                String mobileNo = mobileLayout.getEditText().getText().toString();
                if (!Strings.isNullOrEmpty(mobileNo)) {
                    // Accepts exactly 11 digits that start with 01 and have a third digit from 3
                    // to 9; for example 01712345678 passes, while 01212345678 and 0171234567 fail.
                    if (!Pattern.compile("^01[3-9]\\d{8}$").matcher(mobileNo).matches()) {
                        mobileLayout.setError(context.getResources().getString(R.string.invalid_mobile_no));
                        return;
                    }
                    mobileLayout.setErrorEnabled(false);
                }
                if (Strings.isNullOrEmpty(mobileNo)) {
                    mobileLayout.setError(context.getResources().getString(R.string.mobile_field_required));
                    return;
                }
                mobileLayout.setErrorEnabled(false);
                // A later check runs only when all earlier ones pass. With new PIN "123" and
                // confirm "123", the length check sets the new PIN error and returns, so the OTP
                // error state is left as it was.
                if (Strings.isNullOrEmpty(newPinLayout.getEditText().getText().toString())) {
                    newPinLayout.setError(getResources().getString(R.string.enter_new_pin));
                    return;
                }
                newPinLayout.setErrorEnabled(false);
                if (Strings.isNullOrEmpty(confirmPinLayout.getEditText().getText().toString())) {
                    confirmPinLayout.setError(getResources().getString(R.string.confirm_new_pin));
                    return;
                }
                confirmPinLayout.setErrorEnabled(false);
                // The new PIN must be exactly 4 characters, so shorter and longer values both fail
                // here.
                if (newPinLayout.getEditText().getText().toString().length() != 4) {
                    newPinLayout.setError(getText(R.string.minimum_PIN));
                    return;
                }
                newPinLayout.setErrorEnabled(false);
                // The PINs are compared as plain strings, so "1234" and "1234 " count as
                // different.
                if (!confirmPinLayout.getEditText().getText().toString().equals(newPinLayout.getEditText().getText().toString())) {
                    confirmPinLayout.setError(getResources().getString(R.string.pin_does_not_match));
                    return;
                }
                confirmPinLayout.setErrorEnabled(false);
                if (Strings.isNullOrEmpty(otpLayout.getEditText().getText().toString())) {
                    otpLayout.setError(getResources().getString(R.string.please_insert_the_6_digit_otp));
                    return;
                }
                otpLayout.setErrorEnabled(false);
            }
        };

        mobileLayout.getEditText().addTextChangedListener(textWatcher);
        confirmPinLayout.getEditText().addTextChangedListener(textWatcher);
        newPinLayout.getEditText().addTextChangedListener(textWatcher);
        otpLayout.getEditText().addTextChangedListener(textWatcher);
    }

    /**
     * Returns false at the first failure after setting that field's error. It returns true only
     * when the mobile number matches, both PIN fields are filled, the new PIN has 4 characters,
     * the two PINs match and the OTP is non-empty; the OTP's length and content are not checked.
     */
    public boolean validateInputs() {
        String mobileNo = mobileLayout.getEditText().getText().toString();
        if (!Strings.isNullOrEmpty(mobileNo)) {
            if (!Pattern.compile("^01[3-9]\\d{8}$").matcher(mobileNo).matches()) {
                mobileLayout.setError(context.getResources().getString(R.string.invalid_mobile_no));
                return false;
            } else {
                mobileLayout.setErrorEnabled(false);
            }
        }
        // Only an empty field can fail here, because non-empty text has already either matched the
        // pattern or returned false.
        if (Strings.isNullOrEmpty(mobileLayout.getEditText().getText().toString())) {
            mobileLayout.setError(context.getResources().getString(R.string.mobile_field_required));
            return false;
        }
        if (Strings.isNullOrEmpty(newPinLayout.getEditText().getText().toString())) {
            newPinLayout.setError(getResources().getString(R.string.enter_new_pin));
            return false;
        }
        newPinLayout.setErrorEnabled(false);
        if (Strings.isNullOrEmpty(confirmPinLayout.getEditText().getText().toString())) {
            confirmPinLayout.setError(getResources().getString(R.string.confirm_new_pin));
            return false;
        }
        confirmPinLayout.setErrorEnabled(false);
        if (newPinLayout.getEditText().getText().toString().length() != 4) {
            newPinLayout.setError(getText(R.string.minimum_PIN));
            return false;
        }
        newPinLayout.setErrorEnabled(false);
        if (!confirmPinLayout.getEditText().getText().toString().equals(newPinLayout.getEditText().getText().toString())) {
            confirmPinLayout.setError(getResources().getString(R.string.pin_does_not_match));
            return false;
        }
        confirmPinLayout.setErrorEnabled(false);
        if (Strings.isNullOrEmpty(otpLayout.getEditText().getText().toString())) {
            otpLayout.setError(getResources().getString(R.string.please_insert_the_6_digit_otp));
            return false;
        }
        otpLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * The mobile number is sent as the wallet number. The confirm PIN is not sent, because
     * validateInputs has already required it to match.
     */
    public ResetPinDto buildResetPinDto() {
        ResetPinDto resetPinDto = new ResetPinDto();
        resetPinDto.setNewPin(newPinLayout.getEditText().getText().toString());
        resetPinDto.setOtp(otpLayout.getEditText().getText().toString());
        resetPinDto.setWalletNo(mobileLayout.getEditText().getText().toString());
        return resetPinDto;
    }

    @Override
    public void showSuccess(SuccessModel message) {
        SnackbarHelper.showSnackBarSuccess(this, findViewById(R.id.layResetPin), getResources().getString(R.string.pin_change_successful));

        // Closes the screen shortly after the success message is shown
        if (finishTimer != null) {
            // Cancelling the earlier timer stops repeated successes from scheduling more than one
            // finish.
            finishTimer.cancel();
            finishTimer = null;
        }
        // Runs for 1500 ms in 500 ms ticks. The ticks do nothing, and onFinish closes the
        // activity, which leaves the snackbar on screen for about 1.5 seconds.
        finishTimer = new CountDownTimer(1500, 500) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        finishTimer.start();
    }

    @Override
    public void showError(ErrorModel message) {
        // Shows the message text taken from the error model, while success shows a fixed string.
        SnackbarHelper.showSnackBar(this, findViewById(R.id.layResetPin), message.getMessage(), 1);
    }

    @Override
    public void onComplete() {

    }
}
