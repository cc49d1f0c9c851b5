/*
 * Room entity for one row of motion_data, holding a JSON payload. New instances start with dirty
 * set to true.
 */
package motiondata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONObject;

@Entity(tableName = "motion_data")
public class ActivityEntity {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public int rowId;

    @ColumnInfo(name = "object")
    public JSONObject payload;

    public boolean dirty = true;
}
