// Stand-in for ExoPlayer's Util under the app's name, as the track check reads it: sdkVersion is the
// device's API level.
package platform;

import android.os.Build;

public final class DeviceInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
