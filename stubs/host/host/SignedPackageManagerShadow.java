/*
 * Stand-in for the Android host's package installer: on a device every installed package carries its signing
 * certificate, which Robolectric leaves out. This shadow gives the app's package one (a fixed test certificate).
 */
package host;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.nio.charset.StandardCharsets;

@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class SignedPackageManagerShadow extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(packageName, flags);
        if ((flags & PackageManager.GET_SIGNATURES) != 0 && info.signatures == null) {
            // A device gives real certificate bytes; these are this text's.
            info.signatures = new Signature[] {new Signature(("test certificate of " + packageName).getBytes(StandardCharsets.UTF_8))};
        }
        return info;
    }
}
