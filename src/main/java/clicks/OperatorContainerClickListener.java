package clicks;

import android.view.View;

import com.talbetro.valvovo.activities.idtp.requestRtp.RequestRtpActivity;
import com.talbetro.valvovo.activities.recharge.MobileRechargeActivity;
import com.talbetro.valvovo.activities.recharge.OperatorListDialog;

/**
 * kind 0: back on the request-RTP toolbar; kind 1: the recharge screen's operator field, which
 * opens the operator chooser. The target must match the kind.
 */
public final class OperatorContainerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OperatorContainerClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the recharge branch, so a target of the wrong type fails
        // with ClassCastException.
        switch (kind) {
            case 0:
                ((RequestRtpActivity) target).onBackPressed();
                break;
            default: {
                MobileRechargeActivity activity = (MobileRechargeActivity) target;
                // Builds a new dialog on every tap from the activity's current operator list.
                new OperatorListDialog(activity, activity.operators, activity).show();
                break;
            }
        }
    }
}
