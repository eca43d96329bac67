package app.platform.util;

import android.os.Build;

/**
 * A set of utility methods to check the version of the Android OS.
 */
public final class VersionUtils {
    /** Check if the API version is >= Android R */
    public static boolean isAndroidROrLater() {
        // True on API level 30 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
