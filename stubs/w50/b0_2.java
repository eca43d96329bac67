// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's Util: a (the field) the Android API
// level, a (the method) null-safe equality.
package w50;

import android.os.Build;

import java.util.Objects;

public final class b0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private b0_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
