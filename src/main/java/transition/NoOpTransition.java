/*
 * Abstract type with no members. Its only instance here is NONE.
 */
package transition;

public abstract class NoOpTransition {
    public static final NoOpTransition NONE = new NoOpTransition() {
    };
}
