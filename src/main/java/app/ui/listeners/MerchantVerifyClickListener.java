/*
 * Click listener that opens the contact picker when ConnectivityUtils.loadFlag returns true.
 * Otherwise it shows the prominent disclosure view.
 */
package app.ui.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;

import java.util.Objects;

import app.state.ConnectivityUtils;

public final class MerchantVerifyClickListener implements View.OnClickListener {
    public final MerchantPaymentActivity activity ;

    public MerchantVerifyClickListener(  MerchantPaymentActivity merchantPaymentActivity) {
        this.activity = merchantPaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MerchantPaymentActivity merchantPaymentActivity = this.activity;
        int i2 = MerchantPaymentActivity.UNUSED_FLAG;
        Objects.requireNonNull(merchantPaymentActivity);
        if (ConnectivityUtils.loadFlag()) {
            merchantPaymentActivity.pickContact();
            return;
        }
        // 0 is View.VISIBLE, and HideViewClickListener sets this same view back to GONE.
        merchantPaymentActivity.prominentDisclosure.setVisibility(0);
    }
}
