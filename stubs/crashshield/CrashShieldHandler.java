// Stand-in for the Facebook SDK's crash shield (a renamed package of the shipped build): an object
// whose work threw is remembered, and the SDK code guarded by it skips that object from then on.
// Nothing is reported anywhere.
package crashshield;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class CrashShieldHandler {
    private static final Set<Object> crashingObjects =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object object) {
        return crashingObjects.contains(object);
    }

    public static void handleThrowable(Object object, Throwable throwable) {
        crashingObjects.add(object);
    }
}
