package com.talbetro.valvovo.activities.recharge;

import android.view.View;

import app.state.ConnectivityUtils;

/**
 * Contact icon of the recharge screen: opens the picker once the disclosure was accepted, otherwise
 * has the presenter show the disclosure first.
 */
public final class MobileRechargeClickListener implements View.OnClickListener {
    public final MobileRechargeActivity activity;

    public MobileRechargeClickListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ConnectivityUtils.loadFlag()) {
            activity.pickContact();
        } else {
            // clearPending only shows the disclosure. Its grant button then saves the flag and
            // opens the picker.
            activity.getPresenter().clearPending();
        }
    }
}
