/*
 * Joins two strings after trimming slashes where they meet.
 */
package app.util;

import com.google.common.base.CharMatcher;

public class UrlHelper {

    static {
        CharMatcher.is('/');
    }

    // Drops trailing '/' from base and leading '/' from path before joining them.
    public static String join(String base, String path) {
        // The loop scans back from the last index. For base "a//", i stops at 0, giving "a"; a
        // base made only of slashes becomes empty.
        int i = base.length();
        while (--i >= 0 && base.charAt(i) == '/') {
        }

        base = base.substring(0, i + 1);

        i = 0;
        int length = path.length();

        while (i < length && path.charAt(i) == '/') {
            i++;
        }

        path = path.substring(i, length);

        // No separator is added, so join("a/", "/b") returns "ab".
        return base + "" + path;
    }
}
