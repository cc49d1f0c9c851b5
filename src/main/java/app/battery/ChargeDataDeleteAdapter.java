/*
 * Supplies the one reusable statement that deletes every row of the battery snapshot table; the
 * DAO's deleteAll uses it.
 */
package app.battery;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ChargeDataDeleteAdapter extends SharedSQLiteStatement {

    public ChargeDataDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM CHARGE_DATA";
    }
}
