package dismissals;

import android.view.View;

import com.talbetro.valvovo.activities.recharge.MobileRechargeActivity;

/**
 * "No thanks" on the recharge screen's contact disclosure: hides the disclosure.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final MobileRechargeActivity activity;

    public DismissClickListener(MobileRechargeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // GONE, not INVISIBLE, so the disclosure stops taking layout space.
        activity.prominentDisclosure.setVisibility(View.GONE);
    }
}
