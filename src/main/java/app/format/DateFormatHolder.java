/*
 * Holds formatters built once when the class loads: a month-day-year date, the same date with a
 * 12-hour time and AM/PM marker, and an amount with grouping separators and exactly two decimals.
 */
package app.format;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class DateFormatHolder {
    public static final SimpleDateFormat dateFormat;
    public static final SimpleDateFormat dateTimeFormat;
    public static final DecimalFormat amountFormat = new DecimalFormat("#,##0.00");

    static {
        dateFormat = new SimpleDateFormat("MMM d yyyy");
        dateTimeFormat = new SimpleDateFormat("MMM d yyyy, hh:mm aaa");
        new SimpleDateFormat("hh:mm aaa");
    }
}
