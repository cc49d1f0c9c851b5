/*
 * Binds an AppInfo to an UPDATE OR ABORT that rewrites every column of the app_info row selected
 * by package name; a constraint conflict aborts the statement with an exception.
 */
package analytics.sync;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AppInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<AppInfo> {
    public AppInfoUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `app_info` SET `pkg_name` = ?,`app_name` = ?,`version_name` = ?,`version_code` = ?,`operation` = ?,`dirty` = ? WHERE `pkg_name` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        if (value.packageName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.packageName);
        }
        if (value.appName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.appName);
        }
        if (value.versionName == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.versionName);
        }
        stmt.bindLong(4, value.versionCode);
        if (value.operation == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.operation);
        }
        final int _tmp;
        // dirty maps to 1 or 0, the same encoding the insert adapter uses.
        _tmp = value.dirty ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Parameter 7 is the WHERE key and takes the same packageName as parameter 1, so the key
        // is rewritten with its own value and a row cannot be renamed through this update.
        if (value.packageName == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.packageName);
        }
    }
}
