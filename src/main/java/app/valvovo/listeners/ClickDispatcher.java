/*
 * One click listener shared by two screens, which picks its behaviour by the kind passed to the
 * constructor: kind 0 closes the transaction history screen as if Back were pressed, and any other
 * kind selects account type 2, refreshes the selection UI and shows the type listener.
 */
package app.valvovo.listeners;

import android.view.View;

import app.mvp.BaseMvpActivity;

import com.talbetro.valvovo.activities.idtp.transactionHistory.IdtpTransactionHistoryActivity;
import com.talbetro.valvovo.activities.registration.account_type.AccountTypeActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(BaseMvpActivity p, int i) {
        kind = i;
        target = p;
    }

    @Override
    public final void onClick(View V) {
        // The target must be the activity that matches the kind, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                IdtpTransactionHistoryActivity historyActivity = (IdtpTransactionHistoryActivity) target;
                historyActivity.onBackPressed();
                break;
            }
            default: {
                AccountTypeActivity accountTypeActivity = (AccountTypeActivity) target;
                accountTypeActivity.selectedType = 2;
                accountTypeActivity.updateSelectionUi();
                accountTypeActivity.typeListener.show();
                break;
            }
        }
    }
}
