/*
 * Captures the current battery state and stores it off the main thread. The constructor reads the
 * sticky battery intent by registering a null receiver and opens the database. doInBackground
 * converts and inserts one snapshot, and onPostExecute tells the listener whether that insert went
 * through. Every event this class sends carries null data.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.talbetro.app.analytics.core.EventListener;
import com.talbetro.app.analytics.localdb.AppDatabase;

import java.util.List;

public class SaveChargeDataTask extends AsyncTask<String, Integer, List<ChargeData>> {
    public Intent batteryStatus;
    public AppDatabase database;
    public EventListener<List<ChargeData>> callback;
    /**
     * Set only after a successful insert, and read later in onPostExecute.
     */
    private boolean saved;

    public SaveChargeDataTask(Context context, EventListener<List<ChargeData>> listener) {
        try {
            this.batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            this.database = AppDatabase.getInstance(context);
            this.callback = listener;
        } catch (Exception ex) {
            listener.onEvent(false, null,null);
        }
    }

    @Override
    public List<ChargeData> doInBackground(String... strings) {
        try {
            // Any conversion or insert failure leaves saved false, so onPostExecute reports false.
            ChargeData chargeData = ChargeData.fromIntent(this.batteryStatus);
            this.database.scanDao().insert(chargeData);
            this.saved = true;
        } catch (Exception ex) {
        }
        // The result is always null; success travels in the saved flag instead.
        return null;
    }

    @Override
    public void onPostExecute(List<ChargeData> result) {
        super.onPostExecute(result);

        if (this.callback != null) {
            // Reports whether the insert succeeded once setup worked.
            this.callback.onEvent(this.saved, null, null);
        }
    }
}
