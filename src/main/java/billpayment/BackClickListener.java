/*
 * Sends a tap on the bill verification toolbar's back icon to the activity's back handling.
 */
package billpayment;

import android.view.View;

import com.talbetro.valvovo.activities.utilityBillPayment.BillVerificationActivity;

/**
 * Toolbar back of the bill verification screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final BillVerificationActivity activity;

    public BackClickListener(BillVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Behaves the same as the system back button.
        activity.onBackPressed();
    }
}
