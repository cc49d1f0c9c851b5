/*
 * Click listener that starts the camera on its QRScannerV2Activity on every click, whichever view
 * was clicked.
 */
package app.ui.listeners2;

import android.view.View;

import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;

public final class ScannerClickListener implements View.OnClickListener {
    public final QRScannerV2Activity activity;

    public ScannerClickListener(QRScannerV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startCamera();
    }
}
