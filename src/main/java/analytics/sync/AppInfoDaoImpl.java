/*
 * Implements AppInfoDao over Room. Writes go through three prepared statements that are created
 * once per DAO and reused. Reads build a SQL query and copy each cursor row into a new AppInfo.
 * Every write runs in its own transaction, which commits only if the statement finishes without
 * throwing. Insert ignores duplicate package names, update rewrites the row chosen by package
 * name, and the read methods differ only in their WHERE clause.
 */
package analytics.sync;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talbetro.app.analytics.apps.AppInfoDao;

import java.util.ArrayList;
import java.util.List;

public final class AppInfoDaoImpl implements AppInfoDao {
  /**
   * Database that owns the transactions and compiled statements; every method here goes through
   * it.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR IGNORE statement; its insert method acquires, binds and releases the
   * statement itself.
   */
  public final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;

  /**
   * update and updateAll call bind, acquire and release on this adapter directly, so one compiled
   * UPDATE serves a whole batch of rows.
   */
  public final AppInfoUpdateAdapter __updateAdapterOfAppInfo;

  /**
   * Holds ClearDirtyStatement, so deleteAll runs the dirty-resetting UPDATE through it and no row
   * is removed.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Each statement object only stores its database here; its SQL comes from createQuery when the
   * statement is first acquired.
   */
  public AppInfoDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfAppInfo = new AppInfoInsertAdapter(database);
    this.__updateAdapterOfAppInfo = new AppInfoUpdateAdapter(database);
    this.__preparedStmtOfDeleteAll = new ClearDirtyStatement(database);
    // Built but never kept.
    new DeleteOperationStatement(database);
  }

  @Override
  public void insert(final AppInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR IGNORE, an existing pkg_name leaves the stored row as it is and raises no
      // exception, so the transaction still commits.
      __insertionAdapterOfAppInfo.insert(info);
      // Marks the transaction for commit; if insert throws, this line is skipped and
      // endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = __updateAdapterOfAppInfo.acquire();
      try {
        __updateAdapterOfAppInfo.bind(_stmt, info);
        // Changes the row whose pkg_name equals info.packageName; the affected-row count is
        // ignored, so an unknown package changes nothing and raises no error.
        _stmt.executeUpdateDelete();
      } finally {
        // Released in finally so the shared statement is handed back even when bind or execution
        // throws.
        __updateAdapterOfAppInfo.release(_stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<AppInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = __updateAdapterOfAppInfo.acquire();
      try {
        // All rows share one transaction, so an exception on any row, such as an abort from UPDATE
        // OR ABORT, rolls back the rows already written. An empty list commits with no changes.
        for (AppInfo info : infos) {
          // Rebinding sets all seven parameters, so no value carries over from the previous row.
          __updateAdapterOfAppInfo.bind(_stmt, info);
          _stmt.executeUpdateDelete();
        }
      } finally {
        __updateAdapterOfAppInfo.release(_stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction, so the statement goes
    // back whether or not execution succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Sets dirty to 0 on every row regardless of its operation; all rows stay in the table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AppInfo> findByPkgNames(final String operation) {
    // Returns rows whose operation differs from the argument. In SQL a NULL operation never
    // satisfies !=, so those rows are left out too. With "delete", rows tagged add or update come
    // back. APP_INFO matches app_info because SQLite table names ignore case.
    final String _sql = "SELECT * FROM APP_INFO WHERE operation != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, operation);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the result lacks a column.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      // Presized from the cursor's row count.
      final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppInfo _item;
        _item = new AppInfo();
        final String _tmpPackageName;
        // Each text column is null-checked, so a SQL NULL becomes a Java null instead of being
        // read as a string.
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.packageName = _tmpPackageName;
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.appName = _tmpAppName;
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.versionName = _tmpVersionName;
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        }
        _item.operation = _tmpOperation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDirty);
        // The adapters store dirty as 1 or 0; any nonzero value reads as true, so 1 gives true and
        // 0 gives false.
        _item.dirty = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppInfo> getAll() {
    // Same row mapping as findByPkgNames but without a filter: every row, in the order SQLite
    // returns them.
    final String _sql = "SELECT * FROM APP_INFO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppInfo _item;
        _item = new AppInfo();
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.packageName = _tmpPackageName;
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.appName = _tmpAppName;
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.versionName = _tmpVersionName;
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        }
        _item.operation = _tmpOperation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDirty);
        _item.dirty = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppInfo> getAllOrdered() {
    // Returns only rows whose dirty column is 1. There is no ORDER BY clause, so the order is
    // whatever SQLite yields.
    final String _sql = "SELECT * FROM APP_INFO WHERE dirty = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppInfo _item;
        _item = new AppInfo();
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.packageName = _tmpPackageName;
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.appName = _tmpAppName;
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.versionName = _tmpVersionName;
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        }
        _item.operation = _tmpOperation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDirty);
        _item.dirty = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppInfo findByPkgName(final String packageName) {
    final String _sql = "SELECT * FROM APP_INFO WHERE pkg_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and pkg_name = NULL is never true in SQL, so this case returns null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final AppInfo _result;
      // pkg_name is the primary key, so at most one row matches; when none does, moveToFirst is
      // false and null is returned.
      if(_cursor.moveToFirst()) {
        _result = new AppInfo();
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.packageName = _tmpPackageName;
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.appName = _tmpAppName;
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _result.versionName = _tmpVersionName;
        _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpOperation;
        if (_cursor.isNull(_cursorIndexOfOperation)) {
          _tmpOperation = null;
        } else {
          _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        }
        _result.operation = _tmpOperation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDirty);
        _result.dirty = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
