/*
 * Builds and binds the INSERT statement that MotionDaoImpl uses for ActivityEntity rows. An _id
 * that already exists makes the insert abort.
 */
package motiondata;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class MotionDataInsertAdapter extends EntityInsertionAdapter {
    public MotionDataInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL so SQLite assigns the key. For example, rowId
        // 0 gets a new id, while rowId 5 is stored as 5.
        return "INSERT OR ABORT INTO `motion_data` (`_id`,`object`,`dirty`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        ActivityEntity motionEntity = (ActivityEntity) value;
        stmt.bindLong(1, motionEntity.rowId);
        // payload must be non-null, since toString is called on it.
        String object = motionEntity.payload.toString();
        if (object == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, object);
        }
        // The boolean is stored as 1 or 0, which getAll reads back.
        final int _tmp = motionEntity.dirty ? 1 : 0;
        stmt.bindLong(3, _tmp);
    }
}
