/*
 * A CountDownTimer whose tick and finish callbacks are empty, so running it has no visible effect;
 * the fragment passed in is not stored.
 */
package app.home.listeners;

import android.os.CountDownTimer;

import com.talbetro.valvovo.activities.home.HomeFragment;

public class HomeCountDownTimer extends CountDownTimer {

    public HomeCountDownTimer(HomeFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
    }
}
