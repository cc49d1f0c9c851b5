/*
 * Reconciles the app_info table with a set of AppInfo entries built from k.a(context), on an
 * AsyncTask background thread. upsert inserts or updates entries whose package name and version
 * code pair is not yet stored. markDeleted then tags stored entries that are absent from the set
 * with operation "delete"; here rows are only tagged, not removed. onPostExecute hands the task
 * result to the callback.
 */
package analytics.sync;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.internal.measurement.k;
import com.talbetro.app.analytics.core.EventListener;
import com.talbetro.app.analytics.localdb.AppDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AppInfoSyncTask extends AsyncTask {

    public Context context;
    public EventListener<List<AppInfo>> callback;

    @Override
    public Object doInBackground(Object[] objects) {

        AppDatabase db = null;
        try {
            db = AppDatabase.getInstance(context);

            HashSet<AppInfo> newInfoSet = new HashSet<>(k.a(context));
            // An empty set skips both steps, so no stored entry is tagged deleted when nothing was
            // obtained.
            if (newInfoSet.size() > 0) {
                // upsert removes already-stored entries from the set it receives, so it gets a
                // copy and markDeleted still sees the full set.
                final HashSet<AppInfo> upsertSet = new HashSet<>(newInfoSet);
                upsert(db, upsertSet);
                markDeleted(db, newInfoSet);
            }
        } catch (Exception e) {
        }


        return null;
    }

    // Stores entries that are not yet in the database, as new or as updated ones.
    public final void upsert(AppDatabase db, HashSet<AppInfo> newInfoSet) {
        HashSet<AppInfo> dbSet = new HashSet<>(db.appInfoDao().getAll());
        // For example, stored (com.a, 3) against current (com.a, 4) survives removeAll;
        // findByPkgName then finds the row, so it is updated rather than inserted.
        newInfoSet.removeAll(dbSet);
        for (AppInfo appInfo : newInfoSet) {
            AppInfo info = db.appInfoDao().findByPkgName(appInfo.packageName);
            if (info == null) {
                appInfo.operation = "add";
                appInfo.dirty = true;
                db.appInfoDao().insert(appInfo);
            } else {
                appInfo.operation = "update";
                appInfo.dirty = true;
                db.appInfoDao().update(appInfo);
            }

        }
    }

    // Marks stored entries that are missing from the current set as deleted.
    public final void markDeleted(AppDatabase db, HashSet<AppInfo> newInfoSet) {
        // This runs after upsert, so a package whose version was just updated already equals its
        // current entry and is not tagged.
        HashSet<AppInfo> dbSet = new HashSet<>(db.appInfoDao().findByPkgNames("delete"));

        dbSet.removeAll(newInfoSet);

        if (dbSet.size() > 0) {
            for (AppInfo appInfo : dbSet) {
                appInfo.operation = "delete";
            }
            db.appInfoDao().updateAll(new ArrayList<>(dbSet));
        }
    }

    @Override
    public void onPostExecute(Object o) {
        List<AppInfo> list = (List<AppInfo>) o;
        super.onPostExecute(list);
        // doInBackground returns null on every path, so the callback receives a null list together
        // with true.
        if (callback != null)
            callback.onEvent(true, list, null);
    }

    public AppInfoSyncTask(Context context, EventListener<List<AppInfo>> callback) {
        this.context = context;
        this.callback = callback;
    }
}
