/*
 * Loads more transaction history when the list is scrolled to its end. The activity's page is
 * advanced, and the presenter is asked for that page unless endReached is set.
 */
package history;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryActivity;
import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryContract;

public class HistoryScrollListener extends RecyclerView.OnScrollListener {
    public final TransactionHistoryActivity activity;

    public HistoryScrollListener(TransactionHistoryActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // reached the bottom and stopped scrolling: request the next page
        if (!recyclerView.canScrollVertically(1) && newState == 0) {
            activity.page++;
            if(!activity.endReached){
                ((TransactionHistoryContract.Presenter) activity.presenter).requestPage(activity.page);
            }
        }

    }


}
