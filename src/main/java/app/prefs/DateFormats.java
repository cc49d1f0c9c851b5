/*
 * Shared date and amount formatters. amountFormat renders 1234.5 as "1,234.50", and
 * shortAmountFormat drops trailing zeros, rendering 1.50 as "1.5" and 3.0 as "3".
 */
package app.prefs;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public final class DateFormats {

    private final static DateFormat shortDateTime = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa");
    public final static DateFormat longDateTime = new SimpleDateFormat("dd MMMM, yyyy hh:mm aaa");
    private final static DateFormat longDate = new SimpleDateFormat("MMMM dd, yyyy");
    public final static DateFormat shortDate = new SimpleDateFormat("dd/MM/yyyy");

    public final static DecimalFormat amountFormat = new DecimalFormat("#,##0.00");
    public static final DecimalFormat shortAmountFormat = new DecimalFormat("#.##");
}
