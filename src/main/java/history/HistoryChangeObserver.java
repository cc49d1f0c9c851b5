/*
 * Restarts the transaction history list whenever the observed data changes. It empties the
 * adapter's items and redraws if an adapter exists, then loads from the first page.
 */
package history;

import androidx.lifecycle.Observer;

import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryActivity;

public final class HistoryChangeObserver implements androidx.lifecycle.Observer {
    public final TransactionHistoryActivity activity;

    public HistoryChangeObserver(TransactionHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * transactions changes
     * reload and update
     */
    @Override
    public final void onChanged(final Object data) {
        // page is reset before loadPage, so HistoryScrollListener counts on from 0.
        activity.page = 0;
        if(activity.adapter != null){
            activity.adapter.items.clear();
            activity.adapter.notifyDataSetChanged();
        }
        activity.loadPage(activity.page);
    }
}
