/*
 * Turns the pending-accounts adapter's item callback into a screen change: the chosen account
 * model is sent as the "data" extra to PendingAccountMsgActivity, started from the owning
 * activity.
 */
package accountlisteners;

import android.content.Intent;

import com.talbetro.valvovo.activities.pendingAccounts.PendingAccountActivity;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.activities.transfermoney.PendingAccountMsgActivity;
import com.talbetro.valvovo.activities.transfermoney.PendingAccountsAdapter;

/**
 * A tapped pending bank account starts its micro-deposit verification (PendingAccountMsgActivity,
 * then the amount input).
 */
public final class PendingAccountClickListener implements PendingAccountsAdapter.ItemClickListener {
    public final PendingAccountActivity activity;

    public PendingAccountClickListener(PendingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AddedAccountModel addedAccount) {
        Intent intent = new Intent(activity, PendingAccountMsgActivity.class);
        // The started screen must read the same "data" key; for this putExtra call to compile,
        // AddedAccountModel must be a Parcelable or Serializable extra.
        intent.putExtra("data", addedAccount);
        activity.startActivity(intent);
    }
}
