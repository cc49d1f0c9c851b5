/*
 * Animates a drawable's alpha from 255 down to 80 and back, forever. Each leg lasts the platform's
 * long animation time. The constructor only configures the animator, so the caller must call
 * animator.start() and later cancel it.
 */
package fingerprint;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Pulses the fingerprint icon (alpha between full and faint) while waiting for a finger.
 */
public class FingerprintAnimator {
    public final Drawable drawable;
    public final ValueAnimator animator;

    public FingerprintAnimator(Drawable drawable, Context context) {
        this.drawable = drawable;
        // 255 is fully opaque and 80 is about a third. With REVERSE and INFINITE repeats, the
        // values run 255→80→255 and so on until the animator is cancelled.
        animator = ValueAnimator.ofInt(255, 80);
        animator.setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            // A null drawable is skipped, so the animator can run without crashing.
            if (this.drawable != null) {
                this.drawable.setAlpha((Integer) a.getAnimatedValue());
            }
        });
    }
}
