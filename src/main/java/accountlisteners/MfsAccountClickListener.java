/*
 * Forwards a tap on one wallet row to the item listener the adapter holds at tap time, passing the
 * row's account model.
 */
package accountlisteners;

import android.view.View;

import com.talbetro.valvovo.activities.pendingAccounts.MFSAccountsAdapter;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;

/**
 * Reports a tapped MFS wallet row to the adapter's item listener.
 */
public final class MfsAccountClickListener implements View.OnClickListener {
    public final MFSAccountsAdapter adapter;
    public final AddedAccountModel model;

    public MfsAccountClickListener(MFSAccountsAdapter adapter, AddedAccountModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the tap happens, not at construction, so one set on the
        // adapter later still gets taps; with none set the tap is ignored.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(model);
        }
    }
}
