package androidx.room;

import com.talbetro.valvovo.activities.idtp.transactionHistory.IdtpTransactionHistoryActivity;
import com.talbetro.valvovo.activities.idtp.transactionHistory.IdtpTransactionHistoryContract;

/**
 * The app's own delayed start of the IDTP history screen (not Room; it only sits in this
 * package): asks the screen's presenter to load the request-to-pay list.
 */
public final class n_2 implements Runnable {

    public final IdtpTransactionHistoryActivity activity;

    public n_2(IdtpTransactionHistoryActivity activity, int kind) {
        this.activity = activity;
    }

    /**
     * The presenter must already be an IdtpTransactionHistoryContract.Presenter. Otherwise the
     * cast throws, and a null presenter throws NullPointerException.
     */
    @Override
    public void run() {
        ((IdtpTransactionHistoryContract.Presenter) activity.getPresenter()).loadRtpList();
    }
}
