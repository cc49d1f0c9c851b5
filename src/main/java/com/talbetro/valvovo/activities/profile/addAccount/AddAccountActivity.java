/*
 * Offers two choices for adding an account, under a toolbar whose title comes from the launching
 * intent's "title" extra. The bank choice is handed to OpenBankAccountsListener, while the other
 * choice and the toolbar's navigation icon get back-click listeners. When the title equals the
 * profile label string, both choice texts are replaced with the bank-accounts and wallet labels.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talbetro.valvovo.R;

import app.account.listeners.BackClickListener;
import app.account.listeners.OpenBankAccountsListener;

public class AddAccountActivity extends AppCompatActivity {

  public static final int DEFAULT_VALUE = 0;
  public String toolbarTitle = "";

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_account);

    Toolbar toolbar = findViewById(R.id.toolbarWhite);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new BackClickListener(this));

    TextView toolBarTextView = findViewById(R.id.tvToolbar);
    // getStringExtra returns null when the intent has no "title" extra, and the contentEquals call
    // below would then throw a NullPointerException, so callers must always supply it.
    toolbarTitle = getIntent().getStringExtra("title");
    toolBarTextView.setText(toolbarTitle);

    TextView addBankAccountView = findViewById(R.id.tv_add_bank_account);
    TextView addSureCashAccountView = findViewById(R.id.tv_add_surecash_wallet);

    addBankAccountView.setOnClickListener(new OpenBankAccountsListener(this));
    addSureCashAccountView.setOnClickListener(new clicklisteners.BackClickListener(this, 1));

    if (toolbarTitle.contentEquals(getString(R.string.my_profile_label))) {
      addBankAccountView.setText(getString(R.string.bank_accounts));
      addSureCashAccountView.setText(getString(R.string.surecash_wallet));
    }


  }

}
