package app.gms;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Whether Google Play services can be used on this device, as a connection status code
 * (0 SUCCESS, 1 SERVICE_MISSING, 3 SERVICE_DISABLED), read from the package manager.
 */
public final class PlayServicesAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_DISABLED = 3;

    private static final String GMS_PACKAGE = "com.google.android.gms";

    private PlayServicesAvailability() {
    }

    public int getStatus(Context context) {
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(GMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
        return info.enabled ? SUCCESS : SERVICE_DISABLED;
    }
}
