/*
 * Handles a tap for one of two screens, chosen by kind: it goes back from the default account
 * setup screen, or it starts a merchant lookup on the payment screen.
 */
package ui.actions;

import android.view.View;

import app.mvp.BaseMvpActivity;

import com.talbetro.valvovo.activities.idtp.account.IDTPDefaultAccSetupActivity;
import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.payment.MerchantPaymentContract;

public final class PayClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public PayClickListener(BaseMvpActivity activity, int kind) {
        this.kind = kind;
        target = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // With kind 0, the stored activity must be an IDTPDefaultAccSetupActivity.
            case 0:
                ((IDTPDefaultAccSetupActivity)target).onBackPressed();
                break;
            // Any other kind expects a MerchantPaymentActivity; its current mobile number is
            // passed to the presenter's lookupMerchant.
            default:
                MerchantPaymentActivity activity= ((MerchantPaymentActivity) target);
                ((MerchantPaymentContract.Presenter) activity.presenter).lookupMerchant(activity.getMobileNumber());
                break;
        }
    }
}
