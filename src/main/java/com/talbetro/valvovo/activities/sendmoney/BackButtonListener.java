/*
 * Click listener that forwards a tap to the verification activity's back handling, so the button
 * behaves the same as the system back key.
 */
package com.talbetro.valvovo.activities.sendmoney;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener {
    public final SendMoneyVerificationActivity activity;

    public BackButtonListener(SendMoneyVerificationActivity sendMoneyVerificationActivity) {
        this.activity = sendMoneyVerificationActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
