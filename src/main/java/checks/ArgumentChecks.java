/*
 * Static checks that return quietly on valid input and throw otherwise.
 */
package checks;

/**
 * Argument checks that fail with IllegalArgumentException carrying the given message.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static String requireNonEmpty(String value, Object message) {
        if (value == null || value.isEmpty()) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            throw new IllegalArgumentException(String.valueOf(message));
        }
        // The value is returned so callers can check and assign in one expression.
        return value;
    }

    public static void requireArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
