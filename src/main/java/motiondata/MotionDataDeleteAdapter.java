/*
 * Shared Room statement that deletes every row of motion_data. MotionDaoImpl.deleteAll acquires,
 * runs and releases it.
 */
package motiondata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class MotionDataDeleteAdapter extends SharedSQLiteStatement {
    public MotionDataDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM MOTION_DATA";
    }
}
