/*
 * Shows a payment to an IDTP merchant, taking the details from the extras it was started with, and
 * confirms it with a PIN screen from IDTPClientSdkService before the presenter sends it. onCreate
 * reads merchantInfo, idtpAccount and amount, fills the labels, and sets up a pay click that
 * starts the PIN screen under request code 101. onActivityResult turns the returned SecurityInfo
 * into a request DTO for submitPayment. The reply ends in showTransactionResult, which opens
 * TransactionDetailsActivity, or in onError, which shows the insufficient-balance message and
 * finishes the activity.
 */
package com.talbetro.valvovo.activities.idtp.payment;

import com.talbetro.valvovo.api.SuccessModel;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.view.AmountFormat;

import com.google.gson.internal.b_2;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.payment.MerchantInfoModel;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;
import com.talbetro.valvovo.services.IDTPClientSdkService;
import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;

import java.util.HashMap;
import java.util.Map;

public class IDTPPaymentActivity extends BaseMvpActivity implements IDTPPaymentContract.View {

    public Context context;

    public TextView fiNameView;
    public TextView merchantNameView;
    public TextView walletNoView;
    public TextView paymentTitleView;
    public EditText amountInput;
    public Button payButton;


    /**
     * Read from the data extra. onCreate uses it without a null check, so the activity must be
     * started with that extra.
     */
    public MerchantInfoModel merchantInfo;
    /**
     * Maps the two-digit codes 00 to 14 to the fi_strings entries at the same position. It is
     * filled in onCreate.
     */
    public Map<String, String> fiNames;
    public String idtpAccount;
    /**
     * Boxed so that null means no amount extra was given. In that case the amount field is left
     * empty.
     */
    public Double amount;
    public ProgressDialog progressDialog;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new IDTPPaymentPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    /**
     * Shows a progress dialog with an empty title and message, kept so dismissProgress can close
     * it later.
     */
    @Override
    public void onComplete() {
        progressDialog = ProgressDialog.show(IDTPPaymentActivity.this, "", "");
    }

    /**
     * Every error, whatever it holds, is shown as the insufficient_balance string after the dialog
     * closes. The activity then finishes.
     */
    @Override
    public void onError(ErrorModel error) {

        dismissProgress();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.insufficient_balance), Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Checks for both null and isShowing, so it can be called when no dialog was ever shown or one
     * was already closed.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showTransactionResult(TransactionDto transactionDto) {
        // The DTO is mapped with the session wallet, and the balance is set to show on the details
        // screen, as in the refill flow.
        TransactionDetailsModel detailModel = TransactionDetailsMapper.toDetailsModelFromDto(transactionDto, UserSession.getInstance(IDTPPaymentActivity.this).userWallet);
        detailModel.setShowBalance(true);
        Log.d("TAG", "success: " + transactionDto.toString());
        dismissProgress();

        Intent intent3 = new Intent(IDTPPaymentActivity.this, TransactionDetailsActivity.class);
        intent3.putExtra("data", detailModel);
        intent3.putExtra("flag", true);
        startActivity(intent3);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;

        // Each extra is optional. amount is read only when its key exists, so a missing extra
        // leaves it null, not 0.0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("data")) {
                merchantInfo = (MerchantInfoModel) getIntent().getSerializableExtra("data");
                Log.e("##x", "infoModel: " + merchantInfo.toString());
            }
            if (extras.containsKey("idtp_account")) {
                idtpAccount = getIntent().getExtras().getString("idtp_account");
            }
            if (extras.containsKey("amount")) {
                amount = getIntent().getExtras().getDouble("amount");
            }
        }

        setContentView(R.layout.activity_idtp_payment);

        fiNameView = findViewById(R.id.tv_fi_name);
        merchantNameView = findViewById(R.id.tv_merchant_name);
        paymentTitleView = findViewById(R.id.tv_idtp_payment);
        payButton = findViewById(R.id.btn_idtp_pin_pay);
        amountInput = findViewById(R.id.tv_payment_amount);
        walletNoView = findViewById(R.id.tv_merchant_wallet_no);

        String[] fi_values = getResources().getStringArray(R.array.fi_strings);
        String[] fi_keys = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14"};
        fiNames = new HashMap<>();

        // fi_values[i] is paired with fi_keys[i], so the first array string gets 00 and the second
        // 01. The array must hold no more than the 15 listed keys.
        for (int i = 0; i < fi_values.length; i++) {
            fiNames.put(fi_keys[i], fi_values[i]);
        }

        // The merchant name is split on commas. Only an exact two-part name has its second part
        // looked up: for example, Shop,03 shows the fourth fi_strings entry.
        String[] fi_name = merchantInfo.getName().split(",");

        if (fi_name.length == 2) {
            fiNameView.setText(fiNames.get(fi_name[1]));
        }

        if (merchantInfo.getShopName() != null) {
            merchantNameView.setText(merchantInfo.getShopName());
        }

        // The wallet label joins merchant_vid_string with the account. An account ending in the
        // vid_1 string switches the title to binimoy_direct_pay.
        if (idtpAccount != null) {
            walletNoView.setText(
                    getString(R.string.merchant_vid_string) + idtpAccount);
            String postFix = getResources().getString(R.string.vid_1);
            if (idtpAccount.endsWith(postFix)) {
                paymentTitleView.setText(getResources().getString(R.string.binimoy_direct_pay));
            }
        }
        // The value is shown after the taka sign. The click handler strips that sign and the
        // commas again before parsing.
        if (amount != null) amountInput.setText("৳ " + AmountFormat.format(amount));

        payButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                // Example: the text ৳ 1,250.50 loses the sign and the comma, is trimmed to
                // 1250.50, and parses as 1250.5. An empty result skips the PIN screen.
                String amountText = amountInput.getText().toString().replace("৳", "").replace(",", "").trim();
                if (!amountText.isEmpty()) {
                    amount = Double.valueOf(amountText);

                    // The request code 101 here must match the check in onActivityResult.
                    startActivityForResult(
                            IDTPClientSdkService.createPinIntent(
                                    IDTPPaymentActivity.this,
                                    SessionManager.getInstance().status.getIdtpUserID(), //username
                                    idtpAccount, //RECIPIENT ID
                                    amount, //transaction amount
                                    UserSession.getInstance(context).location
                            ),
                            101);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes any progress dialog first, whatever the result code.
        dismissProgress();

        switch (resultCode) {
            case Activity.RESULT_OK:
                // Only a PIN result that carries data goes on. The form views and the action bar,
                // if there is one, are hidden. fiNameView is not in the list and stays visible.
                if (requestCode == 101 && data != null) {
                    String securityInfo = data.getStringExtra("SecurityInfo");

                    merchantNameView.setVisibility(View.GONE);
                    amountInput.setVisibility(View.GONE);
                    walletNoView.setVisibility(View.GONE);
                    payButton.setVisibility(View.GONE);
                    paymentTitleView.setVisibility(View.GONE);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }

                    Log.i("__", "securityInfo received");

                    // The request ID is whatever b_2.g(this) returns for this activity. The
                    // recipient is idtpAccount, and the SecurityInfo goes into the device ID.
                    final String REQUEST_ID = b_2.g(this);
                    final IDTPTransactionRequestDto idtpTransactionRequestDto = new IDTPTransactionRequestDto();

                    idtpTransactionRequestDto.setUserIdentifier(SessionManager.getInstance().status.getIdtpUserID());
                    idtpTransactionRequestDto.setPayAmount(amount);
                    idtpTransactionRequestDto.setRequestID(REQUEST_ID);
                    idtpTransactionRequestDto.setIdtpUserId(idtpAccount);
                    idtpTransactionRequestDto.setDeviceID(securityInfo);
                    idtpTransactionRequestDto.setIdtpIdentifier("NA");

                    ((IDTPPaymentContract.Presenter) presenter).submitPayment(idtpTransactionRequestDto);
                    break;
                }
                // Reached for RESULT_OK with another request code or with no data.
                Toast.makeText(this, "SecurityInfo missing.", Toast.LENGTH_LONG).show();
                break;
            case Activity.RESULT_CANCELED:
                // A cancelled PIN screen that returns data shows its ErrorMessage extra. Otherwise
                // a generic message is shown.
                if (requestCode == 101 && data != null) {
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

    /**
     * Sends BaseView errors down the same path as onError: close the dialog, show
     * insufficient_balance, and finish.
     */
    @Override
    public void showError(ErrorModel error) {
        onError(error);
    }
}
