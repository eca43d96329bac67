// Stand-in for the Facebook SDK's crash shield under the shipped build's renamed package: a class
// whose SDK work has thrown is marked as crashing, and its callers skip that work from then on.
package shield;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShield {
    private static final Set<Class<?>> crashing = Collections.synchronizedSet(new HashSet<>());

    private CrashShield() {
    }

    /** Whether work of the given class has thrown before. */
    public static boolean isCrashing(Class<?> type) {
        return crashing.contains(type);
    }

    /** Marks the class as crashing after its work threw. */
    public static void handle(Class<?> type, Throwable error) {
        crashing.add(type);
    }
}
