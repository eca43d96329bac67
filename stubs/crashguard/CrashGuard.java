// Stand-in for the Facebook SDK's crash shield under the app's name: an object whose code threw is
// marked and skipped afterwards, and the throwable is dropped instead of crashing the app.
package crashguard;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashGuard {
    private static final Set<Object> crashing = Collections.newSetFromMap(new WeakHashMap<>());

    private CrashGuard() {
    }

    public static synchronized boolean isDisabled(Object object) {
        return crashing.contains(object);
    }

    public static synchronized void handle(Object object, Throwable throwable) {
        crashing.add(object);
    }
}
