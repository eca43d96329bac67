// Stand-in for Google Play services' utility that tells whether Google debug certificates are
// honoured on this device, which GmsPackageChecker calls under this name.
package app.platform.signature;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class PlayServicesUtil {
    private PlayServicesUtil() {
    }

    /** Debug certificates count only for a debuggable build of the app. */
    public static boolean honorsDebugCertificates(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
