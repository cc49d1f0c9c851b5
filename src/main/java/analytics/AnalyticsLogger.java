package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

/**
 * Logs completed transactions to Firebase Analytics and formats location coordinates.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    /**
     * One event per completed transaction, named by its type, carrying the transaction number.
     */
    public static void logTransaction(Context context, String typeName, String txnNumber) {
        // Without a type there is no event name, so nothing is logged.
        if (typeName == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, txnNumber);
        // Characters other than letters, digits and underscore become underscores, e.g. "Send
        // Money" is logged as "Send_Money".
        FirebaseAnalytics.getInstance(context).logEvent(typeName.replaceAll("[^A-Za-z0-9_]", "_"), bundle);
    }

    /**
     * Six decimals with a dot whatever the device locale, e.g. 23.810332.
     */
    public static String formatCoordinate(double value) {
        return String.format(Locale.US, "%.6f", value);
    }
}
