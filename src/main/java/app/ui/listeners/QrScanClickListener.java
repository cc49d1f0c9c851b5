/*
 * Click listener that starts QRScannerV2Activity from the merchant payment activity, using the
 * activity's stored context for the explicit intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;

import java.util.Objects;

public final class QrScanClickListener implements View.OnClickListener {
    public final MerchantPaymentActivity activity ;

    public QrScanClickListener(  MerchantPaymentActivity merchantPaymentActivity) {
        this.activity = merchantPaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MerchantPaymentActivity merchantPaymentActivity = this.activity;
        int i2 = MerchantPaymentActivity.UNUSED_FLAG;
        Objects.requireNonNull(merchantPaymentActivity);
        // No result is requested, since this uses startActivity rather than
        // startActivityForResult, and the intent carries no extras.
        merchantPaymentActivity.startActivity(new Intent(merchantPaymentActivity.context, QRScannerV2Activity.class));
    }
}
