/*
 * Click listener that forwards a click to onBackPressed on one of three activities, chosen by
 * kind: 0 for merchant payment verification, 1 for promotion details, and any other value for
 * transfer money verification.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talbetro.valvovo.activities.payment.MerchantPaymentVerificationActivity;
import com.talbetro.valvovo.activities.promotion.PromotionDetailsActivity;
import com.talbetro.valvovo.activities.transfermoney.TransferMoneyVerificationActivity;

public final class BackPressClickListener implements View.OnClickListener {
    // selects which activity the target is
    public final int kind ;
    public final Object target;

    /**
     * Any AppCompatActivity is accepted here, but its runtime class must match kind. For example,
     * kind 1 paired with the transfer activity throws ClassCastException on click.
     */
    public BackPressClickListener( AppCompatActivity appCompatActivity, int i2) {
        this.kind = i2;
        this.target =  appCompatActivity ;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                MerchantPaymentVerificationActivity merchantPaymentVerificationActivity = (MerchantPaymentVerificationActivity)  this.target;
                int i2 = MerchantPaymentVerificationActivity.UNUSED_FLAG;
                merchantPaymentVerificationActivity.onBackPressed();
                break;
            case 1:
                PromotionDetailsActivity promotionDetailsActivity = (PromotionDetailsActivity)  this.target;
                int i3 = PromotionDetailsActivity.DEFAULT_VALUE;
                promotionDetailsActivity.onBackPressed();
                break;
            // Any kind other than 0 or 1, negative values included, lands here.
            default:
                TransferMoneyVerificationActivity transferMoneyVerificationActivity = (TransferMoneyVerificationActivity)  this.target;
                int i4 = TransferMoneyVerificationActivity.defaultCode;
                transferMoneyVerificationActivity.onBackPressed();
        }
    }
}
