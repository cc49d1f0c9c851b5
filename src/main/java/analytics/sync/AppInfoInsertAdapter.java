/*
 * Binds an AppInfo to a six-parameter INSERT OR IGNORE into app_info, so inserting a package name
 * that is already present leaves the stored row unchanged without an error.
 */
package analytics.sync;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AppInfoInsertAdapter extends EntityInsertionAdapter<AppInfo> {
    public AppInfoInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `app_info` (`pkg_name`,`app_name`,`version_name`,`version_code`,`operation`,`dirty`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        // Parameter positions follow the column list in createQuery, from 1 for pkg_name to 6 for
        // dirty; null strings bind as SQL NULL.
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
        // dirty is stored as the integer 1 for true and 0 for false, which the DAO reads back with
        // != 0.
        _tmp = value.dirty ? 1 : 0;
        stmt.bindLong(6, _tmp);
    }
}
