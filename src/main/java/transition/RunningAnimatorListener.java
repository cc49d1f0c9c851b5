package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.transitionseverywhere.Transition;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Start adds the animator to the transition's current animators. End drops it from both those
 * and animators, so ended animators leave both collections.
 */
public class RunningAnimatorListener extends AnimatorListenerAdapter {
    public final Transition transition;
    public final androidx.collection.ArrayMap animators;

    public RunningAnimatorListener(final Transition transition, final androidx.collection.ArrayMap runningAnimators) {
        super();
        this.transition = transition;
        this.animators = runningAnimators;
    }


    @Override
    public void onAnimationEnd(final Animator animation) {
        this.animators.remove(animation);
        currentAnimators().remove(animation);
    }


    @Override
    public void onAnimationStart(final Animator animation) {
        currentAnimators().add(animation);
    }


    // The transition's running-animator list is private in the library, so it is reached by name.
    @SuppressWarnings("unchecked")
    private List<Animator> currentAnimators() {
        try {
            Field field = Transition.class.getDeclaredField("mCurrentAnimators");
            field.setAccessible(true);
            return (List<Animator>) field.get(this.transition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
