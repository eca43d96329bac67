// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's crash shield: a records that
// an object (or class) threw, b tells whether it has thrown, so that guarded code skips it from
// then on. The error is only logged; nothing is sent anywhere.
package a30;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> crashed = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    public static void a(Object source, Throwable error) {
        if (source == null) {
            return;
        }
        crashed.add(source);
        Log.w("CrashShield", "Disabled after an error: " + source, error);
    }

    public static boolean b(Object source) {
        return source != null && crashed.contains(source);
    }
}
