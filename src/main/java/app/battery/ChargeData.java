/*
 * Builds and holds one stored battery snapshot. fromIntent copies the battery extras into a JSON
 * object along with a capture time. The Room entity keeps that object in one column beside its row
 * key and a dirty flag.
 */
package app.battery;

import android.content.Intent;
import android.os.BatteryManager;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "charge_data")
public class ChargeData {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    public int rowId;

    @ColumnInfo(name = "object")
    public JSONObject data;

    /**
     * New snapshots start dirty, so the DAO's getAll, which reads only rows with dirty set,
     * returns them.
     */
    public boolean dirty = true;

    /** Reads the battery state out of the sticky ACTION_BATTERY_CHANGED intent. */
    public static ChargeData fromIntent(Intent batteryStatus) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : new String[] {BatteryManager.EXTRA_LEVEL, BatteryManager.EXTRA_SCALE, BatteryManager.EXTRA_STATUS,
                BatteryManager.EXTRA_PLUGGED, BatteryManager.EXTRA_HEALTH, BatteryManager.EXTRA_TEMPERATURE,
                BatteryManager.EXTRA_VOLTAGE}) {
            // Missing integer extras are stored as -1 rather than left out, so every listed key is
            // present in the JSON.
            json.put(key, batteryStatus.getIntExtra(key, -1));
        }
        json.put(BatteryManager.EXTRA_TECHNOLOGY, batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
        // Wall-clock milliseconds at capture time, not a value taken from the intent.
        json.put("timestamp", System.currentTimeMillis());
        ChargeData chargeData = new ChargeData();
        chargeData.data = json;
        return chargeData;
    }
}
