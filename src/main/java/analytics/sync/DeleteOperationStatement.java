/*
 * Shared statement that removes every app_info row whose operation column holds "delete", the tag
 * that markDeleted sets.
 */
package analytics.sync;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteOperationStatement extends SharedSQLiteStatement {
    public DeleteOperationStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM APP_INFO WHERE operation = 'delete'";
        return _query;
    }
}
