/*
 * Activity that lists the user's existing MFS wallets and hosts AddSureCashFragment for adding
 * another. It sets up the toolbar with a title taken from the launching intent, asks its presenter
 * to reload the wallet list on every resume, and turns each MfsAccountDto into an
 * AddedAccountModel for AddedAccountsAdapter. The list reaches showAccounts through
 * MfsAccountsHandler, and errors reach showError as plain text.
 */
package com.talbetro.valvovo.activities.profile.addSureCash;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_ml.LogoUrl;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountsAdapter;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.view.CustomRecyclerView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.MfsAccountDto;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseMvpActivity;
import ui.listeners.NavigationClickListener;

public class ProfileAddSureCash extends BaseMvpActivity implements ProfileAddSureCashContract.View {

    public static final int DEFAULT_CODE = 0;
    public CustomRecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_add_sure_cash);

        // The fallback title, used when the intent has no extras or no "title" extra.
        String DEFAULT_TITLE = getResources().getString(R.string.title_profile);

        // getExtras() can be null, hence the check; the default in getString covers extras that
        // lack a "title" key.
        String title =
                getIntent().getExtras() != null ? getIntent().getExtras().getString("title", DEFAULT_TITLE)
                        : DEFAULT_TITLE;

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));


        TextView tvToolbar = findViewById(R.id.tvToolbar);
        tvToolbar.setText(title);


        recyclerView = findViewById(R.id.recyclerSurecashWallets);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setMaxHeight(400);


        // Adds the fragment only on first creation; after recreation the FragmentManager restores
        // it, and adding again would put a second copy under the same tag.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add( R.id.fragAddSureCash, new AddSureCashFragment(), "addSureCash" );
            fragmentTransaction.commit();
        }
    }



    @Override
    public void onResume() {
        // Loading runs on every resume, so the list refreshes whenever the activity comes back to
        // the foreground.
        super.onResume();

        ((ProfileAddSureCashContract.Presenter)presenter).loadAccounts();
    }


    /**
     * Called with only the error's message text, as passed by MfsAccountsHandler.
     */
    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ProfileAddSureCashPresenter( NoboPayApiCallerProvider.get(this) );
    }

    @Override
    public void showAccounts(List<MfsAccountDto> mfsList) {
        // A new list and adapter are built on each call, replacing what the recycler showed
        // before; an empty mfsList gives an empty list.
        ArrayList<AddedAccountModel> list = new ArrayList<>();

        for (MfsAccountDto account : mfsList)
        {
            AddedAccountModel model = new AddedAccountModel();
            model.setAccountId(account.getId());
            model.setAccountNumber(account.getWalletNo());
            model.setName(account.getWalletType());
            // Every entry gets the same fixed type label, while the wallet type string becomes the
            // display name.
            model.setType("MFS Wallet");
            // The DTO's logo path is resolved against the application context before it is stored
            // on the model.
            model.setLogoUri(LogoUrl.resolve(getApplicationContext(), account.getLogoUrl()));
            list.add(model);
        }

        AddedAccountsAdapter adapter = new AddedAccountsAdapter(getApplicationContext(), true, list, null, true);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }


}
