/*
 * Screen shown for a linked account that still needs verification. It reads the AddedAccountModel
 * from the "data" extra. Its verify button starts PendingAmountInputActivity with the same account
 * under request code 111. When that screen returns RESULT_OK this one finishes too; any other
 * result, or any other request code, leaves it open.
 */
package com.talbetro.valvovo.activities.transfermoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.click.DebouncedClickListener;
import app.ui.clicklisteners.ActionClickListener;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.pendingAccounts.PendingAmountInputActivity;

public class PendingAccountMsgActivity extends AppCompatActivity {

  public static final int DEFAULT_VALUE = 0;
  public AddedAccountModel account;

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 111 matches the request code used by the verify button below.
    if (requestCode == 111) {
      if (resultCode == Activity.RESULT_OK) {
        finish();
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pending_account_msg);
    final Toolbar toolbar = this.findViewById(R.id.toolbarWhite);
    this.setSupportActionBar(toolbar);
    // getSupportActionBar returns the toolbar set on the line before, which is why it can be used
    // here without a null check.
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new ActionClickListener(this, 2));
    final TextView tvTitle = findViewById(R.id.tvToolbar);

    tvTitle.setText(getResources().getString(R.string.verify_account));

    Intent receivedIntent = getIntent();
    // The cast expects the caller to have put an AddedAccountModel under "data". If the extra is
    // missing, account stays null and that null is forwarded to the next screen.
    account = (AddedAccountModel) receivedIntent.getSerializableExtra("data");

    Button btn = findViewById(R.id.btnVerifyAccount);
    btn.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        Intent intent = new Intent(PendingAccountMsgActivity.this, PendingAmountInputActivity.class);
        intent.putExtra("data", account);
        startActivityForResult(intent, 111);
      }
    });
  }
}
