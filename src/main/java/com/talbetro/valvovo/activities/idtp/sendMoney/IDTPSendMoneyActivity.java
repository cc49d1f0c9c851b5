/*
 * Collects a recipient and an amount for an IDTP payment, and keeps the confirm button enabled
 * only while both are filled. The send starts when request 101 returns with security data. The
 * result handler builds the request from fields set earlier (amount, recipientAddress,
 * selectedVid) and picks the alias or the direct presenter call by the chosen VID option. While
 * the call runs, the form is hidden under a progress dialog. An error restores the form and shows
 * an alert, and a returned transaction opens the details screen.
 */
package com.talbetro.valvovo.activities.idtp.sendMoney;

import com.talbetro.valvovo.api.SuccessModel;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;

import com.google.common.base.Strings;
import com.google.gson.internal.b_2;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import clicklisteners.BackClickListener;
import clicklisteners.ConfirmClickListener;
import clicklisteners.VidSpinnerListener;

public class IDTPSendMoneyActivity extends BaseMvpActivity<IDTPSendMoneyContract.View, IDTPSendMoneyContract.Presenter>
        implements IDTPSendMoneyContract.View {

    public static final int NO_ARG = 0;

    public EditText amountInput;
    public EditText recipientInput;
    public EditText recipientSuffixInput;
    public TextView sendLabel, aliasLabel, amountLabel, descriptionLabel;
    public ImageView backButton;
    public Button confirmButton;
    public ProgressDialog progressDialog;
    /**
     * Copied into the request in onActivityResult; as a boxed Double it stays null until assigned.
     */
    public Double amount;
    public String recipientAddress;
    /**
     * Holds the label of the chosen VID option, which is compared against vid_2 to choose the send
     * path.
     */
    public String selectedVid;
    public String[] vidOptions;
    public Spinner vidSpinner;
    public String lastAlias, userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idtp_send_money);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        confirmButton = findViewById(R.id.btn_confirm);
        amountInput = findViewById(R.id.te_idtp_amount);
        recipientInput = findViewById(R.id.te_idtp_username);
        recipientSuffixInput = findViewById(R.id.send_money_alias);
        sendLabel = findViewById(R.id.tvSend);
        aliasLabel = findViewById(R.id.tvAlias);
        amountLabel = findViewById(R.id.tvAmount);
        descriptionLabel = findViewById(R.id.tvDesc);
        backButton = findViewById(R.id.img_back);
        vidSpinner = findViewById(R.id.vidSpinner);

        // Initialize vidOptions with vid_1 and vid_2
        vidOptions = new String[]{getResources().getString(R.string.vid_1), getResources().getString(R.string.vid_2)};
        // Starts on the first option, matching the spinner's default first position, so the direct
        // path applies unless selectedVid is changed.
        selectedVid = getResources().getString(R.string.vid_1);

        // Both watchers call updateSubmitButton after each edit, keeping the button in step with
        // the text.
        amountInput.addTextChangedListener(amountWatcher);
        recipientInput.addTextChangedListener(usernameWatcher);


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, vidOptions);
        vidSpinner.setAdapter(adapter);

        // Set item selection listener for the spinner
        vidSpinner.setOnItemSelectedListener(new VidSpinnerListener(this));


        // Sets the initial enabled state before the user types anything.
        updateSubmitButton();


        backButton.setOnClickListener(new BackClickListener(this, 0));

        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }


    @NonNull
    @Override
    public IDTPSendMoneyContract.Presenter createPresenter() {
        return new IdtpSendMoneyPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    /**
     * Enabled only when the recipient and amount texts are both non-empty; the suffix input and
     * the amount's value are not checked, so "0" still enables it.
     */
    public final void updateSubmitButton() {
        Log.e("##x", "c_etUserName.getText().toString(): " + recipientInput.getText().toString());
        Log.e("##x", "_etAmount.getText().toString(): " + amountInput.getText().toString());
        boolean enabled = !Strings.isNullOrEmpty(recipientInput.getText().toString())
                && !Strings.isNullOrEmpty(amountInput.getText().toString());
        Log.e("##x", "enabled: " + enabled);

        confirmButton.setEnabled(!Strings.isNullOrEmpty(recipientInput.getText().toString())
                && !Strings.isNullOrEmpty(amountInput.getText().toString()));
    }


    public final TextWatcher amountWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {

            // At most two digits after the decimal point; without one, at most eight digits
            if (editable.toString().contains(".")) {

                // The loop keeps overwriting, so dotIndex ends at the last dot in the text.
                int dotIndex = -1;
                for (int i = 0; i < editable.toString().length(); i++) {
                    char c = editable.charAt(i);
                    if (c == '.') {
                        dotIndex = i;
                    }
                }

                // More than two characters after the dot: for "12.345", dotIndex is 2 and 2 + 3 =
                // 5 < 6, so one character is removed, giving "12.34".
                if (dotIndex + 3 < editable.toString().length()) {
                    // Removes the final character rather than the one just typed; editing the
                    // Editable here runs this watcher again, so a longer paste loses one character
                    // per pass until the rule holds.
                    editable.replace(editable.length() - 1, editable.length(), "");
                }
            } else {

                // Without a dot, nine or more characters lose the last one, so "123456789" becomes
                // "12345678".
                if (editable.length() > 8) {
                    editable.replace(editable.length() - 1, editable.length(), "");
                }
            }
            updateSubmitButton();
        }
    };
    public final TextWatcher usernameWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable edt) {
            updateSubmitButton();
        }
    };


    @Override
    public void showError(ErrorModel error) {

        // progressDialog stays null until onActivityResult shows it, hence the null check before
        // dismissing.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Restores the eight views hidden in onActivityResult so the user can edit and retry.
        recipientSuffixInput.setVisibility(View.VISIBLE);
        amountInput.setVisibility(View.VISIBLE);
        recipientInput.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);

        sendLabel.setVisibility(View.VISIBLE);
        aliasLabel.setVisibility(View.VISIBLE);
        amountLabel.setVisibility(View.VISIBLE);
        descriptionLabel.setVisibility(View.VISIBLE);
        // The server message follows a line break; a null message is printed as the text "null" by
        // string concatenation.
        DialogHelper.showSimpleAlertDialog(this, "ERROR OCCURED!", "IDTP Request fail to process : \n" + error.getMessage());
    }

    /**
     * Left empty; sendMoney calls this just before its request, so that call has no effect here.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onAliasSuccess(TransactionDto dto) {
        // Alias sends end on the same details screen as direct sends.
        showTransactionDetails(dto);
    }

    @Override
    public void showTransactionDetails(TransactionDto resp) {
        // Maps the reply with the current session's wallet, then turns on balance display for the
        // details screen.
        TransactionDetailsModel model = TransactionDetailsMapper.toDetailsModelFromDto(resp, UserSession.getInstance(this).userWallet);
        model.setShowBalance(true);
        Log.d("TAG", "success: " + resp.toString());
        Intent intent = new Intent(this, TransactionDetailsActivity.class);
        intent.putExtra("data", model);

        intent.putExtra("flag", true);
        intent.putExtra("ISM", true);

        // Dismisses the progress dialog before leaving; the form views are left hidden here.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch that reaches the Toast sets this; a successful send returns before it.
        String message = null;

        if (resultCode == RESULT_OK) {

            // Only request 101 with data starts a send. A RESULT_OK for another code, or one with
            // no data, falls through to the "SecurityInfo missing." toast.
            if (requestCode == 101 && data != null) {

                // The security data becomes the request's device ID; getStringExtra gives null if
                // the extra is absent.
                String securityInfo = data.getStringExtra("SecurityInfo");
                progressDialog = ProgressDialog.show(this,
                        "", "Redirecting....");

                // Hides the whole form while the send runs; showError makes the same views visible
                // again.
                recipientSuffixInput.setVisibility(View.GONE);
                amountInput.setVisibility(View.GONE);
                recipientInput.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);

                sendLabel.setVisibility(View.GONE);
                aliasLabel.setVisibility(View.GONE);
                amountLabel.setVisibility(View.GONE);
                descriptionLabel.setVisibility(View.GONE);

                IDTPTransactionRequestDto paymentRequestDto = new IDTPTransactionRequestDto();
                paymentRequestDto.setDeviceID(securityInfo);
                // The identifier is the fixed text "NA". The sender comes from the session's IDTP
                // user ID and the recipient from recipientAddress.
                paymentRequestDto.setIdtpIdentifier("NA");
                paymentRequestDto.setUserIdentifier(SessionManager.getInstance().status.getIdtpUserID());
                // amount was set by ConfirmClickListener when the SDK was started.
                paymentRequestDto.setPayAmount(amount);
                paymentRequestDto.setRequestID(b_2.g(this));
                paymentRequestDto.setIdtpUserId(recipientAddress);
                Log.e("##x", "paymentRequestDto: " + paymentRequestDto);
                // vid_2 goes through sendViaAlias, and any other choice, including the initial
                // vid_1, uses sendMoney. Both reach showTransactionDetails on success.
                if (selectedVid.equals(getResources().getString(R.string.vid_2))) {
                    presenter.sendViaAlias(paymentRequestDto);

                } else {
                    presenter.sendMoney(paymentRequestDto);
                }
                return;

            }


            message = "SecurityInfo missing.";

        } else if (resultCode == RESULT_CANCELED) {

            // A cancelled request 101 shows the ErrorMessage extra; other cancellations show a
            // generic text.
            if (requestCode == 101 && data != null)
                message = data.getStringExtra("ErrorMessage");
            else message = "There is something wrong.";

        } else {
            // Any other result code ends silently, with no toast.
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSuccess(SuccessModel model) {
        // Only dismisses the dialog; the form's visibility is not changed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
