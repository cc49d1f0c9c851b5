/*
 * Shows a cash-in from one linked account and amount on a confirmation card, then hosts an
 * AuthFragment whose callbacks submit the request through the presenter. onCreate must run first,
 * because it sets account, amount and requestId, which every later callback reads. A PIN goes to
 * transferUsingBank or transferSureCash depending on the account type, while a fingerprint
 * signature always goes to transferUsingBank. Results come back through the View methods, and each
 * of them updates the auth view before anything else happens.
 */
package com.talbetro.valvovo.activities.addMoney;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsLogger;

import app.format.DateFormatHolder;
import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;

import com.google.android.gms.internal.firebase_ml.FingerprintCredential;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.auth.AuthContract;
import com.talbetro.valvovo.activities.auth.AuthFragment;
import com.talbetro.valvovo.activities.transaction.PendingTransactionDetailsActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashInBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashInMfsDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import java.math.BigDecimal;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Confirms a cash-in from one linked account ("data" AddedAccountModel, "amount" double). A bank
 * account is authorised by PIN or fingerprint; an MFS wallet takes the PIN only.
 */
public class AddMoneyVerificationActivity extends BaseMvpActivity<AddMoneyVerificationContract.View, AddMoneyVerificationContract.Presenter>
        implements AddMoneyVerificationContract.View, AuthContract.AuthListener {

    public static final int UNSET_RESULT = 0;

    /**
     * Set once in onCreate and read by both auth paths, so a retry after an error reuses the same
     * account, amount and requestId.
     */
    public AddedAccountModel account;
    public double amount;
    public String requestId;
    /**
     * The hosted AuthFragment, seen through its View interface so the results can switch its
     * loading and error states.
     */
    public AuthContract.View authView;

    @NonNull
    @Override
    public AddMoneyVerificationContract.Presenter createPresenter() {
        return new AddMoneyVerificationPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money_verification);

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new VerificationClickListener(this, 0));
        ((TextView) findViewById(R.id.tvToolbar)).setText(R.string.add_money);

        // The "data" extra is required: if it is missing, account is null and the getBankName call
        // below throws. A missing "amount" extra gives 0.
        account = (AddedAccountModel) getIntent().getSerializableExtra("data");
        amount = getIntent().getDoubleExtra("amount", 0);
        // Computed once for this screen, so every submission made from it, including PIN retries
        // after a failed request, carries the same requestId.
        requestId = com.google.gson.internal.b_2.g(this);

        ((TextView) findViewById(R.id.tv_source_name)).setText(account.getBankName());
        ((TextView) findViewById(R.id.tv_operator_name)).setText(account.getName());
        ((TextView) findViewById(R.id.tv_account_number)).setText(account.getObscureAccountNumber());
        ((TextView) findViewById(R.id.tv_amount)).setText(DateFormatHolder.amountFormat.format(amount));
        // The logo is loaded only when a URI exists; otherwise the image from the layout stays.
        if (account.getLogoUri() != null) {
            PicassoFactory.createPicasso(this).load(account.getLogoUri()).into((ImageView) findViewById(R.id.img_user), null);
        }

        Bundle bundle = new Bundle();
        bundle.putString("FLAG", getString(R.string.add_money));
        AuthFragment authFragment = new AuthFragment();
        authFragment.setArguments(bundle);
        // Non-bank accounts are asked for the PIN only, which is why the fingerprint callback only
        // ever builds a bank DTO.
        authFragment.setPinOnly(!isBankAccount());
        authView = authFragment;
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_auth, authFragment).commit();
    }

    /**
     * The match ignores case, so "BANK ACCOUNT" counts as a bank account. A null or different type
     * gives false and takes the MFS path.
     */
    public boolean isBankAccount() {
        return "Bank Account".equalsIgnoreCase(account.getType());
    }

    /**
     * These fields are shared by the PIN and fingerprint bank paths. BigDecimal.valueOf(double)
     * goes through Double.toString, so 150.5 becomes exactly 150.5 rather than its binary
     * expansion.
     */
    public CashInBankDto createBankDto() {
        CashInBankDto dto = new CashInBankDto();
        dto.setAccountNo(account.getAccountNumber());
        dto.setRoutingNo(account.getRoutingNumber());
        dto.setAmount(BigDecimal.valueOf(amount));
        dto.setRequestId(requestId);
        return dto;
    }

    @Override
    public void onPinSubmitted(String pin) {
        if (isBankAccount()) {
            CashInBankDto dto = createBankDto();
            dto.setFpAuth(false);
            dto.setCredential(pin);
            presenter.transferUsingBank(dto);
        } else {
            // Every non-bank account is sent as a SURECASH wallet, whatever its bank name says.
            CashInMfsDto dto = new CashInMfsDto();
            dto.setWalletNo(account.getAccountNumber());
            dto.setMfsType(EnumConstant.MfsType.SURECASH);
            dto.setPin(pin);
            dto.setAmount(BigDecimal.valueOf(amount));
            dto.setRequestId(requestId);
            presenter.transferSureCash(dto);
        }
    }

    @Override
    public void onFingerprintAuthenticated(Signature signature) {
        try {
            CashInBankDto dto = createBankDto();
            dto.setFpAuth(true);
            // The signed credential uses the amount cast to int, which drops the fraction: 150.75
            // gives 150, while the DTO amount stays 150.75.
            dto.setCredential(FingerprintCredential.forAmount(signature, UserSession.getInstance(getApplicationContext()).userWallet, (int) amount));
            presenter.transferUsingBank(dto);
        } catch (SignatureException e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.fp_payment_failure_continue_with_PIN), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showTransactionDetails(TransactionDto transactionDto) {
        AnalyticsLogger.logTransaction(getApplicationContext(), transactionDto.getTypeName(), transactionDto.getTransactionNumber());
        authView.hideLoading();
        TransactionDetailsModel details = new TransactionDetailsModel();
        // The title and subtitle come from the selected account, and the subtitle shows the full
        // account number rather than the obscured one shown on this card.
        details.setTransactionTitle(account.getName());
        details.setTransactionSubtitle(account.getAccountNumber());
        details.setLogoUri(account.getLogoUri());
        details.setAmount(transactionDto.getAmount());
        details.setTxnDate(transactionDto.getTxnTime());
        details.setTxnID(transactionDto.getTransactionNumber());
        details.setTxnType(transactionDto.getTxnType());
        details.setTxnStatus(transactionDto.getTxnStatus());
        Intent intent = new Intent(this, TransactionDetailsActivity.class);
        intent.putExtra("data", details);
        intent.putExtra("flag", true);
        startActivity(intent);
    }

    /**
     * Only the amount, as a string, travels to the pending screen. Neither result path finishes
     * this activity, so it stays on the back stack.
     */
    @Override
    public void showPendingTransaction(TransactionDto transactionDto) {
        authView.hideLoading();
        Intent intent = new Intent(this, PendingTransactionDetailsActivity.class);
        intent.putExtra("k_a", transactionDto.getAmount().toString());
        intent.putExtra("flag", true);
        intent.putExtra("data", "b_t");
        startActivity(intent);
    }

    @Override
    public void showError(ErrorModel error) {
        // The error shows in two places: in the auth fragment's own state and as a snackbar over
        // lay_parent.
        authView.showError(error);
        SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), error.getMessage(), 1);
    }

    @Override
    public void resetAuthFragment() {
        authView.showLoading();
    }
}
