/*
 * Shared statement that resets dirty to 0 on every app_info row; the DAO's deleteAll executes it.
 */
package analytics.sync;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ClearDirtyStatement extends SharedSQLiteStatement {
    public ClearDirtyStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "UPDATE APP_INFO SET dirty = 0";
        return _query;
    }
}
