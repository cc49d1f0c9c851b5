/*
 * Click listener that hides the merchant payment activity's prominent disclosure view, the same
 * view MerchantVerifyClickListener shows.
 */
package app.ui.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;

public final class HideViewClickListener implements View.OnClickListener {
    public final MerchantPaymentActivity activity ;

    public HideViewClickListener(  MerchantPaymentActivity merchantPaymentActivity) {
        this.activity = merchantPaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MerchantPaymentActivity merchantPaymentActivity = this.activity;
        // 8 is View.GONE, so the view is taken out of layout rather than only made invisible.
        merchantPaymentActivity.prominentDisclosure.setVisibility(8);
    }
}
