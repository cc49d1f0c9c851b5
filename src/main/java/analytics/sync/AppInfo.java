/*
 * Room entity for the app_info table, keyed by package name and holding app name, version name and
 * code, an operation tag and a dirty flag. equals and hashCode use only package name and version
 * code, so sets treat a new version of a package as a different entry.
 */
package analytics.sync;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "app_info")
public class AppInfo {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "pkg_name")
    public String packageName;

    @ColumnInfo(name = "app_name")
    public String appName;

    @ColumnInfo(name = "version_name")
    public String versionName;

    @ColumnInfo(name = "version_code")
    @NonNull
    public int versionCode;

    public String operation;
    public boolean dirty;

    @Override
    public boolean equals(Object obj) {
        AppInfo other = (AppInfo) obj;
        return other.packageName.equals(this.packageName) &&
                other.versionCode == this.versionCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, versionCode);
    }
}
