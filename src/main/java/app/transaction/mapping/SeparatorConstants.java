/*
 * Holds DEFAULT_VALUE, zero, which toRecords compares against list size.
 */
package app.transaction.mapping;

import com.google.common.base.CharMatcher;

public class SeparatorConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        CharMatcher.is('/');
    }
}
