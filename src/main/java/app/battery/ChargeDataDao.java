/*
 * Reads and writes battery snapshot rows through Room. Inserts and the delete-all each run inside
 * their own transaction, using insert and delete statements that are built once in the constructor
 * and reused on every call. getAll reads back only rows whose dirty flag is set, rebuilds each
 * entity's JSON from its stored text and turns the stored 0 or 1 back into a boolean.
 */
package app.battery;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.JsonConverter;

import com.talbetro.app.analytics.scan.ScanDao;

import java.util.ArrayList;
import java.util.List;

public final class ChargeDataDao implements ScanDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChargeData> insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public ChargeDataDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ChargeDataInsertAdapter(database);
        this.deleteAdapter = new ChargeDataDeleteAdapter(database);
    }

    @Override
    public int deleteAll() {
        // Blocking calls are refused inside a suspending transaction, so this check comes before
        // any work.
        this.database.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in finally, so it
        // is returned even when the delete throws.
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();

        int result;
        try {
            // Returns the number of rows removed; the statement has no WHERE clause, so dirty and
            // clean rows alike are deleted.
            result = statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the work back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }

        return result;
    }

    @Override
    public long insert(ChargeData chargeData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long result;
        try {
            // Returns the new row id from the insert adapter, which binds a row id of 0 as NULL.
            result = this.insertAdapter.insertAndReturnId(chargeData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return result;
    }

    @Override
    public List<ChargeData> getAll() {
        // The query takes no bind arguments, and rows with dirty = 0 are skipped, so a table
        // holding only clean rows yields an empty list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CHARGE_DATA WHERE dirty = 1", 0);

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);

        List<ChargeData> result;
        try {
            // Column indexes are looked up once by name and throw if a column is missing, before
            // any row is read.
            int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "object");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "dirty");

            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                ChargeData item = new ChargeData();
                item.rowId = cursor.getInt(column0);
                // A NULL object column is passed on to the converter as null rather than read as
                // text.
                String string = cursor.isNull(column1) ? null : cursor.getString(column1);
                item.data = JsonConverter.fromString(string);
                int val = cursor.getInt(column2);
                item.dirty = val != 0;
                result.add(item);
            }
        } finally {
            // The cursor and the pooled query are released even if reading a row throws.
            cursor.close();
            statement.release();
        }

        return result;
    }
}
