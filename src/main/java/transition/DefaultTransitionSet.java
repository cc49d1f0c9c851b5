/*
 * Transition set that runs Fade(2), then ChangeBounds, then Fade(1), each starting after the
 * previous one ends.
 */
package transition;

public class DefaultTransitionSet extends com.transitionseverywhere.TransitionSet {
    public DefaultTransitionSet() {
        super();
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new com.transitionseverywhere.Fade(2));
        addTransition(new com.transitionseverywhere.ChangeBounds());
        addTransition(new com.transitionseverywhere.Fade(1));
    }

}
