/*
 * Implements ActivityDao over Room with hand-written statements. insert adds one ActivityEntity,
 * deleteAll clears motion_data, and getAll reads back the rows whose dirty flag is set. The insert
 * and delete statements are built once per DAO from the same database. insert and deleteAll each
 * run inside a transaction that commits only if the statement returns without throwing. getAll
 * runs one query with no transaction.
 */
package motiondata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talbetro.app.analytics.motions.ActivityDao;

import converters.JsonConverter;

import java.util.ArrayList;
import java.util.List;

public final class MotionDaoImpl implements ActivityDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ActivityEntity> insertAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public MotionDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MotionDataInsertAdapter(database);
        this.deleteAdapter = new MotionDataDeleteAdapter(database);
    }

    @Override
    public long insert(final ActivityEntity motion) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new row id. With rowId 0, the insert statement lets SQLite assign the
            // key.
            final long result = insertAdapter.insertAndReturnId(motion);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and released in finally after it
        // ends, so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            // The result is the number of rows deleted, which is 0 for an empty table.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteAdapter.release(_stmt);
        }
    }

    @Override
    public List<ActivityEntity> getAll() {
        // Rows stored with dirty = 0 are skipped.
        final String _sql = "SELECT * FROM MOTION_DATA WHERE dirty = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "object");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            // The list is sized to the row count, so no matching rows gives an empty list, not
            // null.
            final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ActivityEntity _item;
                _item = new ActivityEntity();
                _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                // A NULL column is passed to JsonConverter as null.
                _item.payload = JsonConverter.toJsonObject(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
                if (_cursor.getInt(_cursorIndexOfDirty) != 0) {
                    _item.dirty = true;
                } else {
                    _item.dirty = false;
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
