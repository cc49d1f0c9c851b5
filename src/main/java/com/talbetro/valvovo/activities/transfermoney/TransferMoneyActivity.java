/*
 * Shows the transfer-money screen: the available balance from the user session, an amount field,
 * and a vertical list of verified bank accounts. Each time the screen resumes it asks
 * TransferMoneyPresenter for the accounts and the recent cash-out transactions. The presenter
 * answers asynchronously through showAccounts and showTransactions, so the list is rebuilt on
 * every resume. Tapping the add-new text opens PendingAccountActivity, and returning from it
 * triggers that reload.
 */
package com.talbetro.valvovo.activities.transfermoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.e0_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_ml.LogoUrl;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.pendingAccounts.PendingAccountActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.view.AmountTextWatcher;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import formatting.AmountFormatter;
import app.mvp.BaseMvpActivity;
import app.prefs.DateFormats;
import app.prefs.TxnLimits;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TransferMoneyActivity extends BaseMvpActivity<TransferMoneyContact.View, TransferMoneyPresenter> implements TransferMoneyContact.View, View.OnClickListener {

    public static final int defaultCode = 0;
    public Context context;
    public EditText amountInput;
    /**
     * Filled once in the constructor from TxnLimits for the CASH_OUT_TO_BANK transaction type;
     * nothing else in this class writes them.
     */
    public Double minAmount, maxAmount;
    public TextView balanceText;
    public RecyclerView sourceList;

    @NonNull
    @Override
    public TransferMoneyPresenter createPresenter() {
        // Called by the MVP base to build the presenter; the API caller passed here serves both
        // load methods.
        return new TransferMoneyPresenter(NoboPayApiCallerProvider.get(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transfer_money);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        TextView title = findViewById(R.id.tvToolbar);
        title.setText(getResources().getString(R.string.transfer_money));

        findViewById(R.id.txt_add_new).setOnClickListener(this);

        balanceText = findViewById(R.id.tvBalance);

        amountInput = findViewById(R.id.etAmountAddMoney);
        // getAmountValue removes commas before parsing, so grouping separators in this field do
        // not break the parse.
        amountInput.addTextChangedListener(new AmountTextWatcher());

        sourceList = findViewById(R.id.recyclerViewSourceList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        sourceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sourceList.setItemAnimator(new DefaultItemAnimator());
        sourceList.setFocusable(false);


        // The balance comes from the cached user session, not from the API loads; when it is null
        // the balance text keeps its layout default.
        BigDecimal balance = UserSession.getInstance(context).balance;

        if (balance != null) {
            DateFormats.amountFormat.format(balance);
            String balanceString = AmountFormatter.formatAmount(context, balance);
            balanceText.setText(context.getString(R.string.available_balance_input, balanceString));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, not only on first create, so accounts added in
        // PendingAccountActivity appear when the user comes back.
        presenter.loadAccounts();
        presenter.loadRecentTransactions();
    }

    public TransferMoneyActivity() {
        minAmount = TxnLimits.getInstance(context).getMaxAmount(EnumConstant.TransactionType.CASH_OUT_TO_BANK);
        maxAmount = TxnLimits.getInstance(context).getMinAmount(EnumConstant.TransactionType.CASH_OUT_TO_BANK);
    }

    @Override
    public void showTransactions(List<TransactionDto> data) {
        // The mapped records are discarded, so incoming transactions are not shown anywhere.
        TransactionDetailsMapper.toRecords(data);
    }

    /**
     * Returns the typed amount as a double: commas are stripped, an empty field gives 0.0, and
     * "1,250.50" becomes 1250.5. Text that is still not a number, such as a lone ".", makes
     * Double.parseDouble throw NumberFormatException.
     */
    public final double getAmountValue() {
        double amount = 0.0;
        if (amountInput.getText().toString().replace(",", "").length() > 0) {
            amount = (double) Double.parseDouble(amountInput.getText().toString().replace(",", ""));
        }

        return (double) amount;
    }


    @Override
    public void showAccounts(ListAccountDto data) {
        // Only VERIFIED bank accounts are kept, so a reply with no verified accounts leaves an
        // empty list.
        List<AddedAccountModel> list = new ArrayList<>();
        for (BankAccountDto bank : data.getBankAccounts()) {
            if (bank.getStatus() == BackendEnum.BankAccountStatus.VERIFIED) {
                AddedAccountModel account = new AddedAccountModel();
                account.setAccountId(bank.getId());
                account.setAccountNumber(bank.getAccountNumber());
                account.setName(bank.getAccountName());
                account.setBankName(bank.getBankName());
                account.setRoutingNumber(bank.getRoutingNo());
                // TransferMoneyVerificationActivity compares the type against this literal,
                // ignoring case, to choose the bank cash-out path over the wallet one.
                account.setType("Bank Account");
                account.setAccountStatus(bank.getStatus());
                account.setLogoUri(LogoUrl.resolve(context, bank.getLogoUrl()));
                list.add(account);
            }
        }


        // A new adapter replaces the previous one on every call rather than updating it; the
        // listener built around this activity is passed to it.
        e0_2 accountSelectListener = new e0_2(this);
        AddedAccountsAdapter adapter = new AddedAccountsAdapter(getApplicationContext(), false, list, accountSelectListener, true);
        sourceList.setAdapter(adapter);
    }

    /**
     * Both presenter loads report failures here, and the empty body leaves the screen unchanged
     * when a load fails.
     */
    @Override
    public void showError(ErrorModel error) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showSuccess(SuccessModel model) {
    }

    @Override
    public void onClick(View v) {
        // Only the add-new text registers this listener in onCreate; the title extra carries the
        // transfer-money label to the next screen.
        if (v.getId() == R.id.txt_add_new) {
            Intent i = new Intent(context, PendingAccountActivity.class);
            i.putExtra("title", getResources().getString(R.string.transfer_money));
            startActivity(i);

        }
    }

}
