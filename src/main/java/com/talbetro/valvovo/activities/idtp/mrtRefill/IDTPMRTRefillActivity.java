/*
 * Collects an account number and an amount for an MRT refill, confirms the payment with a PIN
 * screen from IDTPClientSdkService, then sends the refill through the presenter and shows the
 * result. A submit click builds recipientId and amount and starts the PIN screen under request
 * code 101. onActivityResult reads the returned SecurityInfo, hides the form, shows a progress
 * dialog and hands a request DTO to submitRefill. The reply arrives at showTransactionResult,
 * which opens TransactionDetailsActivity, or at showError, which brings the form back. recipientId
 * and amount are fields because they must last from the click until the PIN result returns.
 */
package com.talbetro.valvovo.activities.idtp.mrtRefill;

import com.talbetro.valvovo.api.SuccessModel;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.common.base.Strings;
import com.google.gson.internal.b_2;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.helper.view.AmountTextWatcher;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;
import com.talbetro.valvovo.services.IDTPClientSdkService;
import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;
import app.navigation.NavigationClickListener;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;

public class IDTPMRTRefillActivity extends BaseMvpActivity implements IDTPMRTRefillContract.View {

    public Toolbar toolbar;
    public Context context;

    /**
     * Base for the PIN request code: the screen is started and matched with DEFAULT_RESULT_CODE +
     * 101, which is 0 + 101 = 101.
     */
    public static final int DEFAULT_RESULT_CODE = 0;
    public Button submitButton;
    public EditText amountInput;
    public EditText usernameInput;
    public TextView accountView;
    public TextView amountView;
    /**
     * Rebuilt on each submit click from a fixed prefix plus the typed account number, and read
     * again when the PIN result returns, so it must not change in between.
     */
    public String recipientId;
    /**
     * Created only after a successful PIN result and null before that, which is why each dismissal
     * checks it first.
     */
    public ProgressDialog progressDialog;
    /**
     * Watches the username and amount fields, so edits to either re-run updateSubmitState.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        // Only afterTextChanged acts, so the check runs after the edit is applied and both fields
        // hold their new text.
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };
    /**
     * Keeps its previous value, 0.0 at first, when the amount field is empty at click time.
     */
    public double amount;

    /**
     * Left empty here. The presenter calls it just before sending the refill, and by then
     * onActivityResult has already shown the progress dialog.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Undoes what onActivityResult did after a successful PIN: closes the dialog, shows the server
     * message, and makes the five form views and the action bar visible again so the user can
     * retry.
     */
    @Override
    public void showError(ErrorModel error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        DialogHelper.showSimpleAlertDialog(IDTPMRTRefillActivity.this,"ERROR OCCURED!",
                "MRT-fee Request fail to process : \n"+error.getMessage());

        usernameInput.setVisibility(View.VISIBLE);
        amountInput.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        accountView.setVisibility(View.VISIBLE);
        amountView.setVisibility(View.VISIBLE);
        getSupportActionBar().show();
    }

    @Override
    public void showTransactionResult(TransactionDto transactionDto) {
        // The DTO is mapped together with the session wallet, and the balance is set to show on
        // the details screen.
        TransactionDetailsModel detailModel = TransactionDetailsMapper.toDetailsModelFromDto(transactionDto, UserSession.getInstance(this).userWallet);
        detailModel.setShowBalance(true);
        Log.d("TAG", "success: " + transactionDto.toString());

        Intent intent3 = new Intent(IDTPMRTRefillActivity.this, TransactionDetailsActivity.class);
        intent3.putExtra("data", detailModel);
        intent3.putExtra("flag", true);

        // The dialog is closed before the details screen starts. This activity is not finished and
        // stays open behind it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        startActivity(intent3);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // onActivityResult later casts presenter to IDTPMRTRefillContract.Presenter, which holds
        // because an IDTPMRTRefillPresenter is created here.
        return new IDTPMRTRefillPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;

        // This must run before the findViewById calls below, which return null until the layout is
        // set.
        setContentView(R.layout.activity_idtp_mrt_refill);

        submitButton = findViewById(R.id.btn_idtp_mrt_refill);
        amountInput = findViewById(R.id.te_idtp_mrt_refill_amount);
        usernameInput = findViewById(R.id.te_idtp_mrt_username);
        accountView = findViewById(R.id.tvAccount);
        amountView = findViewById(R.id.tvAmount);
        // AmountTextWatcher is registered before textWatcher, so on each amount edit it runs
        // before updateSubmitState reads the field.
        amountInput.addTextChangedListener(new AmountTextWatcher());
        amountInput.addTextChangedListener(textWatcher);
        usernameInput.addTextChangedListener(textWatcher);

        // Runs once while both fields are empty. It acts only on a non-empty username, so the
        // button keeps its layout state until one is typed.
        updateSubmitState();

        setUpToolBar();

        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                // Example: typing 12345 gives the prefix followed by 12345. The value is rebuilt
                // from the prefix on every click, so the prefix never doubles.
                recipientId = "mrt@gov.binimoy/";
                recipientId += usernameInput.getText().toString();
                // Text that Double.parseDouble rejects shows an alert and returns before the PIN
                // screen opens.
                if(amountInput.length() > 0){
                    try {
                        amount = Double.parseDouble(amountInput.getText().toString());
                    } catch (NumberFormatException e) {
                        DialogHelper.showSimpleAlertDialog(IDTPMRTRefillActivity.this,"INCORRECT INPUT!",
                                "Please enter valid amount");
                        return;
                    }
                }

                showIdtpPinBottomSheet();

            }
        });

    }

    /**
     * Runs on every edit of either field. Nothing happens while the username is empty. Otherwise a
     * username with any non-digit, such as 12a, shows an alert, and the button is enabled only
     * when both fields have text.
     */
    public void updateSubmitState() {

        String username = usernameInput.getText().toString();
        String amount = amountInput.getText().toString();

        if (username.length() > 0) {
            if (!username.matches("[0-9]+")){
                DialogHelper.showSimpleAlertDialog(IDTPMRTRefillActivity.this,"INCORRECT INPUT!",
                        "Please enter valid account number");
            }
            submitButton.setEnabled(!Strings.isNullOrEmpty(username) &&
                    !Strings.isNullOrEmpty(amount));
        }

    }

    /**
     * The toolbar must be set as the action bar before getSupportActionBar is read. A tap on the
     * up arrow goes to NavigationClickListener.
     */
    private void setUpToolBar() {
        toolbar = findViewById(R.id.toolbarWhite);
        TextView toolbarTitle = findViewById(R.id.tvToolbar);
        toolbarTitle.setText("IDTP MRT Refill");
        setSupportActionBar(toolbar);

        ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(IDTPMRTRefillActivity.this));

    }

    /**
     * Asks the PIN screen to confirm that the session's IDTP user pays amount to recipientId from
     * the session location. The answer comes back to onActivityResult under code 101.
     */
    private void showIdtpPinBottomSheet() {
        startActivityForResult(
                IDTPClientSdkService.createPinIntent(
                        IDTPMRTRefillActivity.this,
                        SessionManager.getInstance().status.getIdtpUserID(), //username
                        recipientId, //RECIPIENT ID
                        amount, //transaction amount
                        UserSession.getInstance(context).location
                ),
                DEFAULT_RESULT_CODE + 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on resultCode first and checks requestCode inside each case. A result code
        // other than OK or CANCELED is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Only a PIN result that carries data goes on. The form and action bar stay
                // hidden, under a progress dialog, until showTransactionResult or showError
                // answers.
                if (requestCode == DEFAULT_RESULT_CODE + 101 && data != null) {
                    String securityInfo = data.getStringExtra("SecurityInfo");

                    progressDialog = ProgressDialog.show(IDTPMRTRefillActivity.this, "", "Redirecting");
                    usernameInput.setVisibility(View.GONE);
                    amountInput.setVisibility(View.GONE);
                    submitButton.setVisibility(View.GONE);
                    accountView.setVisibility(View.GONE);
                    amountView.setVisibility(View.GONE);
                    getSupportActionBar().hide();

                    Log.i("__", "securityInfo received");

                    // The request ID is whatever b_2.g(this) returns for this activity.
                    final String REQUEST_ID = b_2.g(this);
                    final IDTPTransactionRequestDto idtpTransactionRequestDto = new IDTPTransactionRequestDto();

                    Log.d("RTP_CHECK", SessionManager.getInstance().status.getIdtpUserID()+" "+ amount+" "+ REQUEST_ID+" "+ recipientId+" "+"NA");
                    // The sender is the session's IDTP user ID and the recipient is recipientId.
                    // The SecurityInfo from the PIN screen goes into the device ID, and the
                    // identifier is the literal NA.
                    idtpTransactionRequestDto.setUserIdentifier(SessionManager.getInstance().status.getIdtpUserID());
                    idtpTransactionRequestDto.setPayAmount(amount);
                    idtpTransactionRequestDto.setRequestID(REQUEST_ID);
                    idtpTransactionRequestDto.setDeviceID(securityInfo);
                    idtpTransactionRequestDto.setIdtpUserId(recipientId);
                    idtpTransactionRequestDto.setIdtpIdentifier("NA");


                    ((IDTPMRTRefillContract.Presenter) presenter).submitRefill(idtpTransactionRequestDto);
                    break;
                }
                // Reached for RESULT_OK with another request code or with no data.
                Toast.makeText(this, "SecurityInfo missing.", Toast.LENGTH_LONG).show();
                break;
            case Activity.RESULT_CANCELED:
                // A cancelled PIN screen that returns data shows its ErrorMessage extra. Without
                // data, a generic message is shown.
                if (requestCode == DEFAULT_RESULT_CODE + 101 && data != null) {
                    Toast.makeText(this, data.getStringExtra("ErrorMessage"), Toast.LENGTH_LONG).show();
                    break;
                }
                Toast.makeText(this, "There is something wrong.", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void showSuccess(SuccessModel model) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
