/*
 * Combines two animators, either of which may be null. If one is null the other is returned as is,
 * and null comes back when both are. Otherwise both play together in a new AnimatorSet.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;

@TargetApi(14)
public class AnimatorUtils {

    public static Animator mergeAnimators(final Animator a1, final Animator a2) {
        if (null == a1) {
            return a2;
        } else if (null == a2) {
            return a1;
        } else {
            final AnimatorSet _set = new AnimatorSet();
            _set.playTogether(a1, a2);
            return _set;
        }
    }


}
