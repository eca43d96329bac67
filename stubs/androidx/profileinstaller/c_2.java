// Stand-in for a shipped-build (obfuscated) name of androidx.profileinstaller's ProfileInstaller:
// b writes the app's baseline profile (none ships here), a is its no-op diagnostics callback.
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {
    public static final Object a = new Object();

    private c_2() {
    }

    public static void b(Context context, Executor executor, Object diagnostics, boolean force) {
    }
}
