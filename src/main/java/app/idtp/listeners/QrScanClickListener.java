/*
 * Debounced click handler for the home fragment that opens the QR scanner activity. Before
 * starting, it adds the boolean extra idtpqrsc set to true.
 */
package app.idtp.listeners;

import android.content.Intent;
import android.view.View;

import com.talbetro.valvovo.activities.idtp.main.fragment.home.IDTPHomeFragment;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;

import app.click.DebouncedClickListener;

public class QrScanClickListener extends DebouncedClickListener {
    public final IDTPHomeFragment fragment;

    public QrScanClickListener(IDTPHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), QRScannerV2Activity.class);
        intent.putExtra("idtpqrsc", true);
        fragment.startActivity(intent);
    }
}
