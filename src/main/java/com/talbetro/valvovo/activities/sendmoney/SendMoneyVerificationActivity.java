/*
 * Final send-money step: shows the receiver and amount from the intent, hosts an AuthFragment, and
 * sends a SendMoneyDto once the user authenticates by PIN or fingerprint. Both auth paths build
 * the same DTO with the same request id and differ only in the fpAuth flag and the credential.
 * Success marks the transaction complete and opens TransactionDetailsActivity. Errors go both to
 * the auth fragment and to a snackbar.
 */
package com.talbetro.valvovo.activities.sendmoney;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsLogger;

import app.format.DateFormatHolder;
import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;

import com.google.android.gms.internal.firebase_ml.FingerprintCredential;
import com.google.common.base.Strings;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.auth.AuthContract;
import com.talbetro.valvovo.activities.auth.AuthFragment;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.SendMoneyDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import java.math.BigDecimal;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Shows the receiver and amount, then takes PIN or fingerprint auth and sends the money.
 */
public class SendMoneyVerificationActivity extends BaseMvpActivity<SendMoneyVerificationContract.View, SendMoneyVerificationContract.Presenter>
        implements SendMoneyVerificationContract.View, AuthContract.AuthListener {

    public String receiverWallet;
    public String receiverName;
    public double amount;
    public AuthContract.View authFragment;
    /** Read once so retries from this screen carry the same request id. */
    public String requestId;

    @NonNull
    @Override
    public SendMoneyVerificationContract.Presenter createPresenter() {
        return new SendMoneyVerificationPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_verification);

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackButtonListener(this));
        ((TextView) findViewById(R.id.tvToolbar)).setText(R.string.send_money);

        receiverWallet = getIntent().getStringExtra("mobile_no");
        receiverName = getIntent().getStringExtra("userDisplayName");
        // Defaults to 0 when the extra is missing.
        amount = getIntent().getDoubleExtra("amount", 0);
        requestId = com.google.gson.internal.b_2.g(this);

        ((TextView) findViewById(R.id.tv_account_number)).setText(receiverWallet);
        ((TextView) findViewById(R.id.tv_amount)).setText(DateFormatHolder.amountFormat.format(amount));
        ImageInfoDto info = (ImageInfoDto) getIntent().getSerializableExtra("data");
        // When the entry screen passed receiver info, no lookup is made. Otherwise the intent name
        // shows until loadReceiverInfo answers through showReceiverInfo.
        if (info != null) {
            showReceiverInfo(info);
        } else {
            ((TextView) findViewById(R.id.tv_source_name)).setText(receiverName);
            presenter.loadReceiverInfo(receiverWallet);
        }

        Bundle data = new Bundle();
        // The FLAG argument carries the send-money title string to the auth fragment.
        data.putString("FLAG", getString(R.string.send_money));
        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(data);
        authFragment = fragment;
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_auth, fragment).commit();
    }

    public SendMoneyDto buildSendMoneyDto() {
        SendMoneyDto dto = new SendMoneyDto();
        dto.setReceiverWalletNo(receiverWallet);
        // BigDecimal.valueOf uses the double's shortest string form, so 100.5 becomes exactly
        // 100.5 rather than its long binary expansion.
        dto.setAmount(BigDecimal.valueOf(amount));
        // The note is trimmed, so a note of only spaces is sent as an empty string.
        dto.setNote(((EditText) findViewById(R.id.txt_note)).getText().toString().trim());
        dto.setRequestId(requestId);
        return dto;
    }

    @Override
    public void onPinSubmitted(String pin) {
        SendMoneyDto dto = buildSendMoneyDto();
        dto.setFpAuth(false);
        dto.setCredential(pin);
        presenter.sendMoney(dto);
        // The loading state shows after the request is issued, and onTransactionSuccess hides it.
        authFragment.showLoading();
    }

    @Override
    public void onFingerprintAuthenticated(Signature signature) {
        try {
            SendMoneyDto dto = buildSendMoneyDto();
            dto.setFpAuth(true);
            // intValue drops the fraction, so an amount of 100.75 is signed as 100.
            dto.setCredential(FingerprintCredential.forAmount(signature, UserSession.getInstance(getApplicationContext()).userWallet, dto.getAmount().intValue()));
            presenter.sendMoney(dto);
            authFragment.showLoading();
        } catch (SignatureException e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.fp_payment_failure_continue_with_PIN), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showReceiverInfo(ImageInfoDto imageInfoDto) {
        // A non-empty name from the intent wins, and the looked-up name is used only when the
        // intent had none.
        String name = Strings.isNullOrEmpty(receiverName) ? imageInfoDto.getName() : receiverName;
        ((TextView) findViewById(R.id.tv_source_name)).setText(name);
    }

    @Override
    public void onTransactionSuccess(TransactionDto transactionDto) {
        AnalyticsLogger.logTransaction(getApplicationContext(), transactionDto.getTypeName(), transactionDto.getTransactionNumber());
        authFragment.hideLoading();
        // The status is set here, before mapping, so the details screen shows the transaction as
        // complete.
        transactionDto.setTxnStatus(EnumConstant.TxnStatus.COMPLETE);
        if (Strings.isNullOrEmpty(transactionDto.getToName())) {
            // An empty server name falls back to the label text that showReceiverInfo or the
            // intent set.
            transactionDto.setToName(((TextView) findViewById(R.id.tv_source_name)).getText().toString());
        }
        TransactionDetailsModel detailsModel = TransactionDetailsMapper.toDetailsModelFromDto(transactionDto, UserSession.getInstance(this).userWallet);
        detailsModel.setShowBalance(true);
        Intent intent = new Intent(this, TransactionDetailsActivity.class);
        intent.putExtra("data", detailsModel);
        intent.putExtra("flag", true);
        startActivity(intent);
    }

    @Override
    public void showError(ErrorModel error) {
        // The auth fragment is told first, and then the snackbar shows the message.
        authFragment.showError(error);
        // Code 4004 shows the wallet_not_found string, and every other code shows the server's own
        // message.
        String message = error.getCode() == 4004 ? getString(R.string.wallet_not_found) : error.getMessage();
        SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), message, 1);
    }
}
