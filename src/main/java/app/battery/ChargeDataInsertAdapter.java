/*
 * Binds a battery snapshot entity to Room's reusable insert statement, storing its JSON as text
 * and its dirty flag as 0 or 1.
 */
package app.battery;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ChargeDataInsertAdapter extends EntityInsertionAdapter<ChargeData> {

    public ChargeDataInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {

        // nullif turns a row id of 0 into NULL, and OR ABORT makes a clash on an existing id fail
        // the insert.
        return "INSERT OR ABORT INTO `charge_data` (`_id`,`object`,`dirty`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ChargeData chargeData) {
        // Bind positions 1 to 3 follow the column order _id, object, dirty in the query.
        statement.bindLong(1, chargeData.rowId);
        String jsonString = chargeData.data.toString();
        if (jsonString == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, jsonString);
        }

        statement.bindLong(3, (long)(chargeData.dirty ? 1 : 0));
    }
}
