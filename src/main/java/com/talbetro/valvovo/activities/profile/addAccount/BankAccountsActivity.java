/*
 * Shows the user's existing bank accounts alongside the add-bank form. On first creation it adds
 * AddBankAccountFragment under the tag "addBank"; after recreation it looks that fragment up
 * instead. Every resume asks the presenter to reload the accounts, which come back through
 * showBankAccounts as adapter rows. When the form reports an account through onAccountAdded, the
 * list layout is hidden and a consent fragment replaces the form; onConsentResult makes the list
 * visible again.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.firebase_ml.LogoUrl;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountsAdapter;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.view.CustomRecyclerView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankAccountModel;

import java.util.ArrayList;
import java.util.List;

import app.account.listeners.SnackBarDismissListener;
import app.mvp.BaseMvpActivity;

public class BankAccountsActivity extends BaseMvpActivity<BankAccountsContract.View, BankAccountsContract.Presenter> implements BankAccountsContract.View, AddBankAccountFragment.AccountAddListener, AddAccountConsentFragment.UserConsentListener {

  public static final int DEFAULT_VALUE = 0;
  public AddBankAccountFragment bankFragment;
  public CustomRecyclerView accountsList;
  public LinearLayout bankAccountsLayout;

  @NonNull
  @Override
  public BankAccountsContract.Presenter createPresenter() {
    return new BankAccountsPresenter(NoboPayApiCallerProvider.get(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bank_accounts);

    String toolbarTitle = getResources().getString(R.string.title_profile);
    if (getIntent().getExtras() != null) {
      toolbarTitle =getIntent().getExtras().getString("title", toolbarTitle);
    }
    Toolbar toolbar = findViewById(R.id.toolbarWhite);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new SnackBarDismissListener(this, 0));

    TextView toolBarTextView = findViewById(R.id.tvToolbar);
    toolBarTextView.setText(this.getResources().getString(R.string.add_account));


    accountsList = findViewById(R.id.recyclerBankAccounts);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    accountsList.setLayoutManager(layoutManager);
    accountsList.setItemAnimator(new DefaultItemAnimator());
    accountsList.setMaxHeight(400);

    bankAccountsLayout = findViewById(R.id.lay_bank_accounts);
    FragmentManager fragmentManager = getSupportFragmentManager();
    // When the activity is restored, the FragmentManager has already re-added the saved fragment,
    // so adding another would stack a duplicate in fragAddBank; the early return avoids that.
    if (savedInstanceState != null) {
      bankFragment = (AddBankAccountFragment) fragmentManager.findFragmentByTag("addBank");
      return;
    }
    bankFragment = new AddBankAccountFragment();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(R.id.fragAddBank, bankFragment, "addBank");
    fragmentTransaction.commit();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading on every resume also refreshes the list after the user returns from another
    // screen.
    presenter.loadBankAccounts();

  }

  @Override
  public void showBankAccounts(List<BankAccountDto> accounts) {
    ArrayList<AddedAccountModel> addedAccountModels = new ArrayList<>();
    // Each DTO becomes one row, in the same order, always typed as "Bank Account"; an empty list
    // gives an empty adapter.
    for (BankAccountDto account : accounts) {
      AddedAccountModel addedAccount = new AddedAccountModel();
      addedAccount.setAccountId(account.getId());
      addedAccount.setAccountNumber(account.getAccountNumber());
      addedAccount.setName(account.getBankName());
      addedAccount.setRoutingNumber(account.getRoutingNo());
      addedAccount.setType("Bank Account");
      addedAccount.setAccountStatus(account.getStatus());
      addedAccount.setLogoUri(LogoUrl.resolve(getApplicationContext(), account.getLogoUrl()));
      addedAccountModels.add(addedAccount);
    }

    AddedAccountsAdapter addedAccountsAdapter =
            new AddedAccountsAdapter(getApplicationContext(), true,
                    addedAccountModels, null, Boolean.TRUE);
    accountsList.setAdapter(addedAccountsAdapter);
  }

  @Override
  public void showError(String error) {
    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onBackPressed() {
    // finish() closes the activity even when super has only popped a back-stack entry.
    super.onBackPressed();
    finish();
  }

  @Override
  public void onAccountAdded(BankAccountModel bankAccount) {
    // Hides the existing-accounts list while the consent screen is shown; onConsentResult restores
    // it.
    bankAccountsLayout.setVisibility(android.view.View.GONE);
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // The replace is not added to the back stack, so a back press leaves the activity rather than
    // returning to the form.
    fragmentTransaction.replace(R.id.fragAddBank, new AddAccountConsentFragment(bankAccount)).commit();

  }

  @Override
  public void onConsentResult(boolean isSuccess) {
    // isSuccess is ignored, so the list reappears whatever the result.
    bankAccountsLayout.setVisibility(android.view.View.VISIBLE);
  }
}
