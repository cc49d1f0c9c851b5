package androidx.camera.view;

import app.format.DateFormatHolder;

/**
 * The app's own amount formatter (not CameraX; it only sits in this package): two decimals with
 * thousands separators, e.g. 1234.5 becomes "1,234.50".
 */
public final class AmountFormat {

    public static String format(double amount) {
        // Grouping, decimals and locale come from DateFormatHolder.amountFormat, not from here.
        return DateFormatHolder.amountFormat.format(amount);
    }
}
