package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.transitionseverywhere.Transition;

import java.lang.reflect.Method;

public class TransitionEndListener extends AnimatorListenerAdapter {
    public final Transition transition;

    public TransitionEndListener(final Transition transition) {
        super();
        this.transition = transition;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The listener removes itself after calling end(), so a later run of the same animator does
        // not call end() again.
        try {
            // end() is protected in the library, so it is called by name.
            Method end = Transition.class.getDeclaredMethod("end");
            end.setAccessible(true);
            end.invoke(this.transition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        animation.removeListener(this);
    }


}
