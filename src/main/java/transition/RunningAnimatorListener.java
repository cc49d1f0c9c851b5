package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.transitionseverywhere.Transition;

/**
 * Start adds the animator to transition.m. End drops it from both that and animators, so ended
 * animators leave both collections.
 */
public class RunningAnimatorListener extends AnimatorListenerAdapter {
    public final Transition transition;
    public final o.a_2 animators;

    public RunningAnimatorListener(final Transition transition, final o.a_2 runningAnimators) {
        super();
        this.transition = transition;
        this.animators = runningAnimators;
    }


    @Override
    public void onAnimationEnd(final Animator animation) {
        this.animators.remove(animation);
        this.transition.m.remove(animation);
    }


    @Override
    public void onAnimationStart(final Animator animation) {
        this.transition.m.add(animation);
    }


}
