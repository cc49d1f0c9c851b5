package listeners;

import android.view.View;

import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountsAdapter;

/**
 * Row click of a saved account: hands the account of that row to the adapter's item listener.
 */
public final class AddedAccountClickListener implements View.OnClickListener {
    /**
     * The account is fixed when the row is bound.
     */
    public final AddedAccountsAdapter adapter;
    public final AddedAccountModel account;

    public AddedAccountClickListener(AddedAccountsAdapter adapter, AddedAccountModel account) {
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
