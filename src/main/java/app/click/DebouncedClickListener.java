/*
 * Base click listener that drops rapid repeat clicks and passes accepted ones to onDebouncedClick,
 * keeping the last accepted time per instance.
 */
package app.click;

import android.os.SystemClock;
import android.view.View;

// Ignores clicks that arrive within 2000 ms of the last handled one.
public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;

    @Override
    public final void onClick(View v) {
        long timeNow = SystemClock.uptimeMillis();
        long elapsedTime = timeNow - lastClickTime;
        // The bound is inclusive. With a last click at 10000 ms, a click at 12000 is dropped and
        // one at 12001 runs.
        if (elapsedTime <= 2_000) {
            System.out.println("______________________Double clicks in " + elapsedTime + " seconds_______________________");
            return;
        }
        // Only accepted clicks move the window, so repeated taps do not keep extending it.
        lastClickTime = timeNow;
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
