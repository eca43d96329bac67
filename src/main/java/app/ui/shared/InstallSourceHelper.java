package app.ui.shared;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Where the app was installed from, and which certificate signed it.
 */
public final class InstallSourceHelper {
    private InstallSourceHelper() {
    }

    /**
     * The package name of the store that installed the app, or "unknown" when none is recorded
     * (e.g. installed with adb).
     */
    @SuppressWarnings("deprecation")
    public static String getInstallSource(Context context) {
        String installer = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = packageManager.getInstallerPackageName(context.getPackageName());
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            installer = null;
        }
        return installer != null ? installer : "unknown";
    }

    /** Base64 SHA-1 of the app's signing certificate ("" when unreadable). */
    public static String getAppSignature(Context context) {
        return SignatureUtils.getSignatureHash(context);
    }
}
