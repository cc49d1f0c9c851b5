/*
 * Confirms and submits a transfer for the account and amount passed in the intent, and
 * authenticates the user through an embedded AuthFragment. The AuthListener callbacks deliver
 * either a PIN or a fingerprint signature. Each callback builds a bank or mobile-wallet cash-out
 * DTO, chosen by the account type, and hands it to the presenter. Results come back through the
 * contract's view methods, and errors and loading state are pushed into the fragment through
 * authView.
 */
package com.talbetro.valvovo.activities.transfermoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.internal.firebase_ml.FingerprintCredential;
import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.auth.AuthContract;
import com.talbetro.valvovo.activities.auth.AuthFragment;
import com.talbetro.valvovo.activities.transaction.PendingTransactionDetailsActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashOutBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashOutMfsDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import network.NetworkChecker;
import analytics.AnalyticsLogger;
import app.ui.listeners.BackPressClickListener;
import app.mvp.BaseMvpActivity;
import app.format.DateFormatHolder;
import app.prefs.UserSession;

import java.math.BigDecimal;
import java.security.Signature;
import java.security.SignatureException;

public class TransferMoneyVerificationActivity extends BaseMvpActivity<TransferMoneyVerificationContract.View, TransferMoneyVerificationPresenter> implements TransferMoneyVerificationContract.View, AuthContract.AuthListener {

    public static final int defaultCode = 0;
    /**
     * Set from the "data" extra in onCreate and read directly afterwards, so the starting intent
     * must carry it.
     */
    public AddedAccountModel account;
    public double amount;
    /**
     * Computed once in onCreate and copied into every DTO, so a retry on the same screen sends the
     * same request id.
     */
    public String requestId;
    public Activity activity;
    /**
     * Lets the activity push errors and loading state into the auth fragment; it is set in
     * onCreate when the fragment is created.
     */
    public AuthContract.View authView;

    @NonNull
    @Override
    public TransferMoneyVerificationPresenter createPresenter() {
        return new TransferMoneyVerificationPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transfer_money_verification);
        activity = this;

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackPressClickListener(this, 2));

        TextView title = findViewById(R.id.tvToolbar);
        title.setText(getResources().getString(R.string.transfer_money));

        account = (AddedAccountModel) getIntent().getSerializableExtra("data");
        // A missing amount extra yields 0.
        amount = (double) getIntent().getDoubleExtra("amount", 0);
        requestId = com.google.gson.internal.b_2.g(activity);

        // The source row, showing the bank name, appears only when the account name is non-empty;
        // the operator row below always shows the account name.
        if (account.getName() != null && account.getName().length() > 0) {
            TextView accountName = findViewById(R.id.tv_source_name);
            accountName.setText(account.getBankName());
        } else {
            findViewById(R.id.tv_source_name).setVisibility(View.GONE);
        }

        TextView amountTV = findViewById(R.id.tv_amount);
        amountTV.setText(DateFormatHolder.amountFormat.format((double) amount));

        TextView accountInfo = findViewById(R.id.tv_account_number);
        accountInfo.setText(account.getObscureAccountNumber());

        if (account.getLogoUri() != null) {
            // The logo loads only when a URI exists; otherwise the image view keeps its layout
            // content.
            PicassoFactory.createPicasso(this).load(account.getLogoUri()).into((ImageView) findViewById(R.id.img_user), null);
        }

        findViewById(R.id.tv_operator_name).setVisibility(View.VISIBLE);
        TextView operatorName = findViewById(R.id.tv_operator_name);
        operatorName.setText(account.getName());

        Bundle bundle = new Bundle();
        bundle.putString("FLAG", getString(R.string.transfer_money));
        AuthFragment authFragment = new AuthFragment();
        authFragment.setArguments(bundle);
        this.authView = authFragment;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_auth, authFragment);
        transaction.commit();

    }

    @Override
    public void onPinSubmitted(String pin) {
        // TransferMoneyActivity.showAccounts sets the type to "Bank Account". Any other type is
        // sent as a wallet cash-out, with the account number used as the wallet number. With a
        // PIN, fpAuth is false and the PIN itself is the credential.
        if (account.getType().equalsIgnoreCase("Bank Account")) {
            CashOutBankDto bankDto = createBankDto();
            bankDto.setFpAuth(false);
            bankDto.setCredential(pin);
            presenter.submitBankCashOut(bankDto);
        } else {
            CashOutMfsDto mfsDto = createMfsDto();
            mfsDto.setFpAuth(false);
            mfsDto.setCredential(pin);
            presenter.submitMfsCashOut(mfsDto);
        }
    }

    @Override
    public void onFingerprintAuthenticated(Signature signature) {
        // Connectivity is checked before anything is built. Without a network the user sees the
        // no-internet dialog, the auth fragment shows the same message, and nothing is submitted.
        if (!NetworkChecker.isConnected(activity)) {
            DialogHelper.showNoInternetDialog(activity);
            if (authView != null) {
                authView.showError(new ErrorModel(this.getResources().getString(R.string.no_internet_dialog_msg)));
            }
            return;
        }

        try {
            if (account.getType().equalsIgnoreCase("Bank Account")) {
                CashOutBankDto bankDto = createBankDto();
                bankDto.setFpAuth(true);
                // The credential is derived from the signature, the session wallet and the
                // amount's intValue, which drops the fraction: 150.75 is passed as 150.
                bankDto.setCredential(FingerprintCredential.forAmount(signature, UserSession.getInstance(getApplicationContext()).userWallet, bankDto.getAmount().intValue()));
                presenter.submitBankCashOut(bankDto);

            } else {
                CashOutMfsDto mfsDto = createMfsDto();
                mfsDto.setFpAuth(true);
                mfsDto.setCredential(FingerprintCredential.forAmount(signature, UserSession.getInstance(getApplicationContext()).userWallet, mfsDto.getAmount().intValue()));
                presenter.submitMfsCashOut(mfsDto);
            }
        }
        // if signature create fails, we still proceed without fp
        catch (SignatureException e) {
            // On this path the stack trace is printed and a toast with the PIN-fallback message is
            // shown; no DTO is handed to the presenter.
            e.printStackTrace();
            Toast.makeText(this, this.getResources().getString(R.string.fp_payment_failure_continue_with_PIN), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showPendingTransaction(TransactionDto dto) {
        // The bus is signalled before the pending-details screen opens, and the amount travels as
        // its BigDecimal string form.
        LiveEventBus.signal(7);
        Intent i = new Intent(activity, PendingTransactionDetailsActivity.class);
        i.putExtra("k_a", dto.getAmount().toString());
        i.putExtra("flag", true);
        i.putExtra("data", "b_t");
        startActivity(i);
    }


    /**
     * Builds the bank request from the account and routing numbers plus this screen's amount and
     * request id; the caller sets fpAuth and the credential.
     */
    public CashOutBankDto createBankDto() {
        CashOutBankDto dto = new CashOutBankDto();
        dto.setAccountNo(account.getAccountNumber());
        dto.setRoutingNo(account.getRoutingNumber());
        // BigDecimal.valueOf(double) uses the double's shortest decimal form, so 0.1 stays 0.1.
        dto.setAmount(BigDecimal.valueOf(amount));
        dto.setRequestId(requestId);
        return dto;
    }

    public CashOutMfsDto createMfsDto() {
        // The wallet request has no routing number; the account number is sent as the wallet
        // number.
        CashOutMfsDto dto = new CashOutMfsDto();
        dto.setMfsWalletNo(account.getAccountNumber());
        dto.setAmount(BigDecimal.valueOf(amount));
        dto.setRequestId(requestId);
        return dto;
    }


    @Override
    public void showError(ErrorModel error) {
        // Each error goes both to the auth fragment and to a snackbar on the root layout showing
        // the error message.
        authView.showError(error);
        SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), error.getMessage(), 1);
    }

    @Override
    public void showTransactionDetails(TransactionDto data) {
        // The transaction is logged to analytics and the auth loading state is cleared before the
        // details screen opens.
        AnalyticsLogger.logTransaction(getApplicationContext(), data.getTypeName(), data.getTransactionNumber());
        authView.hideLoading();

        // Title, subtitle and logo come from the locally held account, while amount, date, number
        // and status come from the server's reply.
        TransactionDetailsModel details = new TransactionDetailsModel();
        details.setTransactionSubtitle(account.getAccountNumber());
        details.setAmount(data.getAmount());
        // The details screen reads the type of every transaction it shows.
        details.setTxnType(data.getTxnType());
        details.setLogoUri(account.getLogoUri());
        details.setTransactionTitle(account.getName());
        details.setTxnDate(data.getTxnTime());
        details.setTxnID(data.getTransactionNumber());
        details.setTxnStatus(data.getTxnStatus());

        Intent i = new Intent(activity, TransactionDetailsActivity.class);
        i.putExtra("data", details);
        i.putExtra("flag", true);
        startActivity(i);
    }

    @Override
    public void resetAuth() {
        // Resetting only calls showLoading on the auth fragment.
        authView.showLoading();
    }
}
