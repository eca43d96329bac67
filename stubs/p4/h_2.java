// Stand-in for a shipped-build (obfuscated) name of androidx core's HandlerCompat: a makes a
// Handler whose messages are not held back by the looper's sync barriers, handed on to Android.
package p4;

import android.os.Handler;
import android.os.Looper;

public final class h_2 {
    private h_2() {
    }

    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
