package swipe;

import app.common.TransactionActionHelper;

import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryActivity;
import com.talbetro.valvovo.activities.transaction.txnHelper.SwipeControllerActions;

/**
 * A history row swiped far enough repeats its recharge, send money or payment (or opens its details).
 */
public class SwipeActionHandler implements SwipeControllerActions {
    public final TransactionHistoryActivity activity;

    public SwipeActionHandler(TransactionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwiped(int position) {
        // The position is passed as given; the helper reads that row from the activity's adapter,
        // which must already be set.
        TransactionActionHelper.startTransactionAction(activity, activity.adapter, position);
    }
}
