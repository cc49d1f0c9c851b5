package com.talbetro.valvovo.activities.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

/**
 * Shown when the backend accepted a transaction that is not complete yet ("data" = "b_t" for a bank
 * transaction). "k_a" carries the amount as text; "flag" sends back to the main screen on back.
 */
public class PendingTransactionDetailsActivity extends AppCompatActivity {

    /**
     * Read from the "flag" extra, false when absent; when true, back and the toolbar arrow open
     * the main screen instead of simply closing this one.
     */
    public boolean returnToMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_transaction_details);

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The arrow goes through onBackPressed so that it also honours returnToMain.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        returnToMain = getIntent().getBooleanExtra("flag", false);
        ((TextView) findViewById(R.id.tvToolbar)).setText(R.string.details);
        // "b_t": a bank transaction, which the bank completes later
        if ("b_t".equals(getIntent().getStringExtra("data"))) {
            ((TextView) findViewById(R.id.tv_status)).setText(R.string.bank_pending);
        }
        ((TextView) findViewById(R.id.tvAmount)).setText(getIntent().getStringExtra("k_a"));
    }

    @Override
    public void onBackPressed() {
        if (returnToMain) {
            Intent intent = new Intent(getApplicationContext(), CustomerMainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running main screen and drops the activities
            // above it, rather than stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
