package formatting;

import android.content.Context;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Money amounts for display: thousands separators and two decimals ("1,234.50"), with the digits
 * and separators of the screen's current locale.
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    public static String format(Context context, BigDecimal amount) {
        // A new format per call, since DecimalFormat is not thread-safe. The default HALF_EVEN
        // rounding makes 2.345 "2.34" and 2.355 "2.36". A German locale gives "1.234,50".
        DecimalFormat amountFormat = new DecimalFormat("#,##0.00",
                DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale));
        // A null amount throws IllegalArgumentException.
        return amountFormat.format(amount);
    }

    public static String formatAmount(Context context, BigDecimal amount) {
        return format(context, amount);
    }
}
