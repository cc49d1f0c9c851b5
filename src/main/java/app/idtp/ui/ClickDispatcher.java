/*
 * Handles clicks for three screens, chosen by kind. 0 takes the registration screen back, 1
 * submits a QR payment with the typed amount, and any other value takes the biller form back. The
 * target passed in must be the activity type that matches kind, or the cast in onClick throws
 * ClassCastException.
 */
package app.idtp.ui;

import android.view.View;

import app.mvp.BaseMvpActivity;

import com.talbetro.valvovo.activities.idtp.registration.IdtpRegistrationActivity;
import com.talbetro.valvovo.activities.qrScanner.QRScannerContract;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;
import com.talbetro.valvovo.activities.utilityBillPayment.BillerFormActivity;

import java.math.BigDecimal;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ClickDispatcher(BaseMvpActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                IdtpRegistrationActivity activity = (IdtpRegistrationActivity) this.target;
                int mode = IdtpRegistrationActivity.DEFAULT_MODE;
                activity.onBackPressed();
                return;
            case 1:
                QRScannerV2Activity scannerActivity = (QRScannerV2Activity) this.target;
                int index = QRScannerV2Activity.DEFAULT_INDEX;
                // The amount is checked before parsing, stored on the QR code, and checked again.
                // Payment goes to the presenter only if the second check also passes.
                if (scannerActivity.isAmountValid()) {
                    String amountText = scannerActivity.amountEdit.getText().toString();
                    scannerActivity.qrCode.setAmount(new BigDecimal(amountText));
                    if (scannerActivity.isAmountValid()) {
                        ((QRScannerContract.Presenter) scannerActivity.getPresenter()).submitPayment(scannerActivity.qrCode);
                    }
                    return;
                }
                return;
            default:
                BillerFormActivity billerFormActivity = (BillerFormActivity) this.target;
                int code = BillerFormActivity.DEFAULT_CODE;
                billerFormActivity.onBackPressed();
                return;
        }
    }
}
