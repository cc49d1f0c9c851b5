/*
 * Lists the user's mobile wallet accounts in a vertical list. On creation the screen inflates its
 * layout, sets up the list and asks the presenter to load wallets. The presenter's response
 * handler then calls back into showWallets with the fetched accounts, or into showError with a
 * message. showWallets turns each account into a SourceItem carrying its wallet type and number,
 * and attaches a new SourceAdapter over those items.
 */
package com.talbetro.valvovo.activities.profile.addWallet;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseMvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.nobopayDataModel.dto.account.MfsAccountDto;

import java.util.ArrayList;
import java.util.List;

import sourceitems.SourceAdapter;
import sourceitems.SourceItem;

public class AddMobileWallet extends BaseMvpActivity implements AddMobileWalletContract.View {
    public RecyclerView recyclerView;
    public List<MfsAccountDto> walletAccounts = new ArrayList<>();
    public List<SourceItem> walletItems = new ArrayList<>();

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Each presenter created here gets its API caller from NoboPayApiCallerProvider for this
        // activity's context.
        return new AddMobileWalletPresenter(NoboPayApiCallerProvider.get(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mobile_wallet);

        recyclerView = findViewById(R.id.recyclerMobileWallets);
        // A RecyclerView lays out no rows without a layout manager, so one is set here before any
        // wallets arrive.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ((AddMobileWalletContract.Presenter) presenter).loadWallets();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWallets(List<MfsAccountDto> walletAccounts) {
        // The incoming list replaces the stored one, and the loop below reads the stored field, so
        // both refer to the same list.
        this.walletAccounts = walletAccounts;

        SourceItem item;
        // Each account becomes one SourceItem with only its wallet type and wallet number copied
        // over, appended to walletItems in the account list's order.
        for (MfsAccountDto account : this.walletAccounts) {

            item = new SourceItem();

            item.walletType = account.getWalletType();
            item.walletNumber = account.getWalletNo();

            walletItems.add(item);

        }

        // A fresh adapter is built and attached on every call instead of notifying an existing
        // one.
        SourceAdapter sourceAdapter = new SourceAdapter(walletItems);
        recyclerView.setAdapter(sourceAdapter);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
}
