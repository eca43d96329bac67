// Stand-in for androidx.compose.ui.platform.PlatformStoreUtils, a holder of small string checks that
// the app's shrinker placed under this package.
package androidx.compose.ui.platform;

public final class PlatformStoreUtils {
    private PlatformStoreUtils() {
    }

    /** True when s is null or has no characters. */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
