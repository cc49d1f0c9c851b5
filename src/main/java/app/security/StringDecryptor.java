package app.security;

/**
 * Stand-in for the string-protection helper; its encrypted constants are not in the tree, so it
 * gives back the value it is handed, unchanged.
 */
public final class StringDecryptor {

    /**
     * The index is ignored; the returned string is always the one passed in.
     */
    public static String substring(int index, String value) {
        return value;
    }

    /** Seed of the `n * X % X == 0` guards; any non-zero value keeps them true. */
    public static int substring() {
        return 1;
    }
}
