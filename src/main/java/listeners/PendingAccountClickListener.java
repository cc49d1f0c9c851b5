package listeners;

import android.view.View;

import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.activities.transfermoney.PendingAccountsAdapter;

/**
 * "Add token amount" click of a pending account: hands that account to the adapter's item listener.
 */
public final class PendingAccountClickListener implements View.OnClickListener {
    /**
     * The account is fixed when the row is bound.
     */
    public final PendingAccountsAdapter adapter;
    public final AddedAccountModel account;

    public PendingAccountClickListener(PendingAccountsAdapter adapter, AddedAccountModel account) {
        this.adapter = adapter;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        // With no item listener set, the click does nothing.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(account);
        }
    }
}
