package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.transitionseverywhere.Transition;

public class TransitionEndListener extends AnimatorListenerAdapter {
    public final Transition transition;

    public TransitionEndListener(final Transition transition) {
        super();
        this.transition = transition;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The listener removes itself after calling o(), so a later run of the same animator does
        // not call o() again.
        this.transition.o();
        animation.removeListener(this);
    }


}
