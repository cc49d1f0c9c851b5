/*
 * Confirms that a bank account was submitted: on creation it shows a long toast with the
 * pending-bank message, and its home button opens PendingAccountActivity. A back press does not
 * finish the screen directly; it starts CustomerMainActivity instead.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.pendingAccounts.PendingAccountActivity;

import app.click.DebouncedClickListener;

public class AddAccountSuccessActivity extends AppCompatActivity {


  @Override
  public void onBackPressed() {
    Intent intent = new Intent(getApplicationContext(), CustomerMainActivity.class);
    // If CustomerMainActivity is already in the task, CLEAR_TOP removes every activity above it,
    // this one included, and SINGLE_TOP delivers the intent to that instance instead of creating a
    // new one. super is not called, so the default finish never runs.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_account_success);
    Toast.makeText(getApplicationContext(), getResources().getString(R.string.bank_pending), Toast.LENGTH_LONG).show();
    View homeImageView = findViewById(R.id.homeBtn);
    homeImageView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        startActivity(new Intent(getApplicationContext(), PendingAccountActivity.class));
      }
    });
  }

}
