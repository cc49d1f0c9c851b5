package app.util;

/**
 * Outlined string concatenation: the text followed by the value's string form.
 */
public final class StringConcatUtil {

    private StringConcatUtil() {
    }

    public static String concat(String text, Object value) {
        // A null value appears as "null" in the result.
        return text + value;
    }
}
