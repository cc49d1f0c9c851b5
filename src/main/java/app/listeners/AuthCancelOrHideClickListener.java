/*
 * Handles a click in one of two ways chosen by the constructor's mode. Mode 0 treats the target as
 * an AuthFragment: it stops any running fingerprint scan and switches the fragment to PIN entry.
 * Every other mode treats the target as a SendMoneyActivity and hides its disclosure layout.
 */
package app.listeners;

import android.os.CancellationSignal;
import android.view.View;

import app.fingerprint.FingerprintHandler;

import com.talbetro.valvovo.activities.auth.AuthFragment;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;

public final class AuthCancelOrHideClickListener implements View.OnClickListener {
    
    public final int mode;
    public final Object target;
    
    public AuthCancelOrHideClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                AuthFragment authFragment = (AuthFragment) target;
                FingerprintHandler fingerprintHandler = authFragment.fingerprintHandler;
                CancellationSignal cancellationSignal = fingerprintHandler.cancellationSignal;
                // Only a live signal is cancelled. The handler's cancelled flag is set first, and
                // the field is nulled afterwards so that a repeated click does not cancel it
                // again.
                if (cancellationSignal != null) {
                    fingerprintHandler.cancelled = true;
                    cancellationSignal.cancel();
                    fingerprintHandler.cancellationSignal = null;
                }
                authFragment.showPinEntry();
                break;
            }
            default: {
                SendMoneyActivity sendMoneyActivity = (SendMoneyActivity) target;
                sendMoneyActivity.disclosureLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
