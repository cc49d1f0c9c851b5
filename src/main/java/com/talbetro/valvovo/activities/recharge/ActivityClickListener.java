package com.talbetro.valvovo.activities.recharge;

import android.view.View;

import app.state.ConnectivityUtils;

import com.talbetro.valvovo.activities.utilityBillPayment.UtilityBillPaymentActivity;

/**
 * kind 0: the recharge screen's "grant" on the contact disclosure (hide it, remember the consent,
 * open the picker); any other kind: back on the bill payment toolbar. The target must match.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The target must match the kind. A wrong target throws ClassCastException on
                // click.
                MobileRechargeActivity activity = (MobileRechargeActivity) target;
                activity.prominentDisclosure.setVisibility(View.GONE);
                // Consent is saved before the picker opens, so MobileRechargeClickListener goes
                // straight to the picker next time.
                ConnectivityUtils.saveFlag(true);
                activity.pickContact();
                break;
            }
            // Every kind other than 0 ends here.
            default:
                ((UtilityBillPaymentActivity) target).onBackPressed();
                break;
        }
    }
}
