/*
 * Editor action listener for the merchant payment number field. On the done action it asks the
 * activity's presenter to look up the merchant for the entered mobile number.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.payment.MerchantPaymentContract;

import java.util.Objects;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final MerchantPaymentActivity activity ;

    public EditorActionListener( MerchantPaymentActivity merchantPaymentActivity) {
        this.activity = merchantPaymentActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        MerchantPaymentActivity merchantPaymentActivity = this.activity;
        int i3 = MerchantPaymentActivity.UNUSED_FLAG;
        Objects.requireNonNull(merchantPaymentActivity);
        // 6 is the "done" IME action
        if (i2 == 6) {
            ((MerchantPaymentContract.Presenter) merchantPaymentActivity.presenter).lookupMerchant(merchantPaymentActivity.getMobileNumber());
        }
        // Returning false leaves the action unconsumed, so the TextView's own default handling for
        // it still runs, including after a lookup.
        return false;
    }
}
