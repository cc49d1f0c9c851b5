/*
 * Presenter view action that hands the stored QR code and the given view to the scanner
 * presenter's static showQrCode. The stored object is cast only when run, so a value of another
 * type throws then rather than at construction.
 */
package app.idtp.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.qrScanner.QRScannerContract;
import com.talbetro.valvovo.activities.qrScanner.QRScannerPresenter;
import com.talbetro.valvovo.qr_code.NoboPayQRCode;

public final class QrCodeViewAction implements MvpBasePresenter.ViewAction {
    public final Object qrCode;

    @Override
    public final void run(Object view) {
        QRScannerPresenter.showQrCode((NoboPayQRCode) this.qrCode, (QRScannerContract.View)view);
    }

    public QrCodeViewAction(Object obj, int i) {
        this.qrCode = obj;
    }
}
