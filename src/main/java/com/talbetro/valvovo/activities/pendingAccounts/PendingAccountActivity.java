/*
 * Screen listing the user's linked accounts in three sections: pending bank accounts, verified
 * bank accounts and mobile-banking wallets. Each time it resumes it asks the presenter to load
 * bank and mobile-banking accounts. The presenter answers through updatePendingAccountList and
 * updateMobileBankingAccountList, which map the DTOs to AddedAccountModel rows and set up the
 * RecyclerViews and section visibility. Headers start hidden in onCreate and become visible only
 * when a section has rows, and the error callbacks hide them again.
 */
package com.talbetro.valvovo.activities.pendingAccounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import accountlisteners.PendingAccountClickListener;
import accountlisteners.ToolbarBackListener;
import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;

import com.google.android.gms.internal.firebase_ml.LogoUrl;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.profile.addAccount.BankAccountsActivity;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountsAdapter;
import com.talbetro.valvovo.activities.transfermoney.PendingAccountsAdapter;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.MfsAccountDto;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Mosby's BaseMvpActivity creates the presenter through createPresenter, and that presenter is the
 * one onResume calls.
 */
public class PendingAccountActivity extends BaseMvpActivity<PendingAccountContract.View, PendingAccountContract.Presenter> implements PendingAccountContract.View {
    public RecyclerView pendingAccountsList;

    public RecyclerView addedBankAccountsList;

    public RecyclerView mobileBankingList;

    public TextView pendingBankHeader;

    public TextView addedBankHeader;

    public TextView mobileBankingHeader;

    public View addMobileBankingButton;
    public View addBankAccountButton;

    public static final int DEFAULT_VALUE = 0;

    // Clicks on verified bank accounts do nothing
    public static void onPendingAccountSelected(AddedAccountModel pendingListItem) {

    }


    /**
     * super is not called, so pressing back opens CustomerMainActivity instead of finishing this
     * screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, CustomerMainActivity.class));
    }

    @Override
    @NonNull
    public PendingAccountContract.Presenter createPresenter() {
        // NoboPayApiCallerProvider supplies the caller from this activity's context.
        return new PendingAccountPresenter(NoboPayApiCallerProvider.get(this));
    }


    // Clicks on mobile banking accounts do nothing
    public static void onMobileBankingAccountSelected(AddedAccountModel mobileBankingListItem) {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_account);
        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        // The support action bar is set on the line above, so requireNonNull only guards the case
        // where setSupportActionBar left it null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
        ((TextView) findViewById(R.id.tvToolbar)).setText(R.string.linked_accounts);

        addMobileBankingButton = findViewById(R.id.cvAddMBAccount);
        addBankAccountButton = findViewById(R.id.cvAddAccount);
        pendingBankHeader = findViewById(R.id.pending_bank_account_header);
        addedBankHeader = findViewById(R.id.added_bank_account_header);
        mobileBankingHeader = findViewById(R.id.mobile_banking_header);

        // All three headers start hidden so that no empty section shows before the first load
        // returns.
        pendingBankHeader.setVisibility(View.GONE);
        addedBankHeader.setVisibility(View.GONE);
        mobileBankingHeader.setVisibility(View.GONE);

        // DebouncedClickListener wraps the click, which routes this button to
        // BankAccountsActivity.
        addBankAccountButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                startActivity(new Intent(PendingAccountActivity.this, BankAccountsActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both loads run again on every resume, so accounts added on screens opened from here show
        // up when the user comes back.
        presenter.loadBankAccounts();
        presenter.loadMobileBankingAccounts();

    }

    @Override
    public void updatePendingAccountList(ListAccountDto accounts) {
        // The RecyclerViews are found and given new layout managers on each update, and onResume
        // can trigger these updates repeatedly.
        pendingAccountsList = findViewById(R.id.rvPendingAccounts);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        pendingAccountsList.setLayoutManager(mLayoutManager);
        pendingAccountsList.setItemAnimator(new DefaultItemAnimator());

        addedBankAccountsList = findViewById(R.id.rvAddedBankAccounts);
        RecyclerView.LayoutManager mBankLayout = new LinearLayoutManager(getApplicationContext());
        addedBankAccountsList.setLayoutManager(mBankLayout);
        addedBankAccountsList.setItemAnimator(new DefaultItemAnimator());


        ArrayList<AddedAccountModel> pendingList = new ArrayList<>();
        ArrayList<AddedAccountModel> addedList = new ArrayList<>();

        // Bank accounts are split by status. For example, three accounts marked PENDING, VERIFIED
        // and any other status give one pending row and one added row, and the third is left out
        // of both lists.
        for (BankAccountDto bankList : accounts.getBankAccounts()) {

            AddedAccountModel item = new AddedAccountModel();
            item.setAccountId(bankList.getId());
            item.setAccountNumber(bankList.getAccountNumber());
            item.setName(bankList.getAccountName());
            item.setBankName(bankList.getBankName());
            item.setRoutingNumber(bankList.getRoutingNo());
            item.setType("Bank Account");
            item.setAccountStatus(bankList.getStatus());
            // The logo URL is turned into a URI through LogoUrl.resolve.
            item.setLogoUri(LogoUrl.resolve(getApplicationContext(), bankList.getLogoUrl()));

            if (item.getAccountStatus().equals(BackendEnum.BankAccountStatus.PENDING)) {
                pendingList.add(item);
            } else if (item.getAccountStatus().equals(BackendEnum.BankAccountStatus.VERIFIED)) {
                addedList.add(item);
            }

        }

        // A section's header, list and its margin spacer (margin_1 for pending, margin_2 for
        // added) are shown or hidden together, so an empty section leaves no gap.
        if (pendingList.size() == 0) {
            pendingBankHeader.setVisibility(View.GONE);
            pendingAccountsList.setVisibility(View.GONE);
            findViewById(R.id.margin_1).setVisibility(View.GONE);
        } else {
            findViewById(R.id.margin_1).setVisibility(View.VISIBLE);
            pendingBankHeader.setVisibility(View.VISIBLE);
            pendingAccountsList.setVisibility(View.VISIBLE);
        }

        if (addedList.size() == 0) {
            addedBankHeader.setVisibility(View.GONE);
            addedBankAccountsList.setVisibility(View.GONE);
            findViewById(R.id.margin_2).setVisibility(View.GONE);
        } else {
            findViewById(R.id.margin_2).setVisibility(View.VISIBLE);
            addedBankHeader.setVisibility(View.VISIBLE);
            addedBankAccountsList.setVisibility(View.VISIBLE);
        }


        // The click callback is a method reference to the empty static onPendingAccountSelected.
        AddedAccountsAdapter addedBankAdapter = new AddedAccountsAdapter(getApplicationContext(), true, false, addedList, PendingAccountActivity::onPendingAccountSelected, false);
        addedBankAccountsList.setAdapter(addedBankAdapter);

        // Pending rows get a PendingAccountClickListener bound to this activity, unlike the
        // verified rows.
        PendingAccountsAdapter pendingBankAdapter = new PendingAccountsAdapter(getApplicationContext(), true, true,pendingList, new PendingAccountClickListener(this));
        pendingAccountsList.setAdapter(pendingBankAdapter);
    }

    @Override
    public void updateMobileBankingAccountList(ListAccountDto accounts) {

        mobileBankingList = findViewById(R.id.rvMobileBankingAccount);
        RecyclerView.LayoutManager mMfsLayoutManager = new LinearLayoutManager(getApplicationContext());
        mobileBankingList.setLayoutManager(mMfsLayoutManager);
        mobileBankingList.setItemAnimator(new DefaultItemAnimator());

        ArrayList<AddedAccountModel> mobileBankList = new ArrayList<>();

        // Wallets are not filtered by status. The wallet type becomes the row name, which
        // MFSAccountsAdapter later uses to pick a fallback icon.
        for (MfsAccountDto mfsList : accounts.getMfsAccounts()) {

            AddedAccountModel item = new AddedAccountModel();
            item.setAccountNumber(mfsList.getWalletNo());
            item.setName(mfsList.getWalletType());
            item.setType("MFS Wallet");
            item.setLogoUri(LogoUrl.resolve(getApplicationContext(), mfsList.getLogoUrl()));
            mobileBankList.add(item);

        }

        // With no wallets, the add button is shown and opens LinkMobileBankAccountActivity with
        // the extra fromlogin set to true. With at least one wallet, the button's visibility and
        // listener stay as they were.
        if (mobileBankList.size() == 0) {
            mobileBankingHeader.setVisibility(View.GONE);
            mobileBankingList.setVisibility(View.GONE);
            addMobileBankingButton.setVisibility(View.VISIBLE);
            addMobileBankingButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Intent intent = new Intent(PendingAccountActivity.this, LinkMobileBankAccountActivity.class);
                    intent.putExtra("fromlogin", true);
                    startActivity(intent);
                }
            });
        } else {
            mobileBankingHeader.setVisibility(View.VISIBLE);
            mobileBankingList.setVisibility(View.VISIBLE);
        }

        // The adapter is set even when the list is empty, so an earlier adapter's rows are
        // replaced after every load.
        MFSAccountsAdapter mBankMFSAdapter = new MFSAccountsAdapter(getApplicationContext(), true, false, mobileBankList, PendingAccountActivity::onMobileBankingAccountSelected);
        mobileBankingList.setAdapter(mBankMFSAdapter);
    }


    /**
     * Only the two bank headers are hidden. The lists and margin spacers keep whatever state the
     * last update gave them.
     */
    @Override
    public void showError(String message) {
        pendingBankHeader.setVisibility(View.GONE);
        addedBankHeader.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the mobile-banking header is hidden, so a wallet load failure leaves the bank sections
     * as they are.
     */
    @Override
    public void showMobileBankingError(String message) {
        mobileBankingHeader.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
