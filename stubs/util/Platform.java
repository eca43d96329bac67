// Stand-in for ExoPlayer's Util under the app's (renamed) name: SDK_LEVEL is Util.SDK_INT, the
// device's API level.
package util;

import android.os.Build;

public final class Platform {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
