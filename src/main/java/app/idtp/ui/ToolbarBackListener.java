/*
 * Handles toolbar back clicks for two screens, chosen by kind: 0 expects a
 * CreateIdtpAccountPrompt, and any other value expects a QRScannerV2Activity. In both cases it
 * calls onBackPressed. A target that does not match kind makes the cast throw ClassCastException.
 */
package app.idtp.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talbetro.valvovo.activities.idtp.registration.CreateIdtpAccountPrompt;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;

public final class ToolbarBackListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ToolbarBackListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CreateIdtpAccountPrompt activity = (CreateIdtpAccountPrompt) this.target;
                int mode = CreateIdtpAccountPrompt.clickMode;
                activity.onBackPressed();
                return;
            default:
                QRScannerV2Activity scannerActivity = (QRScannerV2Activity) this.target;
                int index = QRScannerV2Activity.DEFAULT_INDEX;
                scannerActivity.onBackPressed();
                return;
        }
    }
}
