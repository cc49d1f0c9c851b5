package app.battery;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONObject;

/**
 * Room entity for one stored battery snapshot; rows start dirty so a freshly inserted one is
 * picked up by the DAO's dirty-only read.
 */
@Entity
public class ChargeData {

    @PrimaryKey
    @ColumnInfo
    public int rowId;

    @ColumnInfo
    public JSONObject data;

    public boolean dirty = true;

}
