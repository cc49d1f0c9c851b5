package login;

import android.os.CountDownTimer;
import android.view.View;

import com.talbetro.valvovo.activities.login.LoginActivity;

/**
 * Hides the login redirect message when the time is up; ticks do nothing.
 */
public class HideViewTimer extends CountDownTimer {
    public final LoginActivity activity;

    public HideViewTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    /**
     * Called once when the time is up; errorText must already exist on the activity or this
     * throws.
     */
    @Override
    public void onFinish() {
        // GONE rather than INVISIBLE, so the message stops taking space in the layout.
        activity.errorText.setVisibility(View.GONE);
    }
}
