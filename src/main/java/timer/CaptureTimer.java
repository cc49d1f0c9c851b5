package timer;

import android.os.CountDownTimer;
import android.view.View;

import com.talbetro.valvovo.custom_camera.CameraxFragment;

/**
 * Countdown before automatic capture: shows the seconds left in the countdown text and, when it
 * runs out, hides the text and ends the bypass so frames are checked.
 */
public final class CaptureTimer extends CountDownTimer {
    public final CameraxFragment fragment;

    public CaptureTimer(CameraxFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The text view may be gone when a tick arrives; the null check skips the update.
        if (fragment.countdownText != null) {
            fragment.countdownText.setVisibility(View.VISIBLE);
            // 2999 ms left shows "3".
            fragment.countdownText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (fragment.countdownText != null) {
            fragment.countdownText.setVisibility(View.GONE);
        }
        // Cleared even when the text view is gone, so frame checks resume in every case.
        fragment.bypassFlag = false;
    }
}
