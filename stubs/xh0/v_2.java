// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines' thread-context helpers:
// c sets the context's thread-context elements on the current thread and returns what to restore,
// a restores it; both hand on to kotlinx's.
package xh0;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ThreadContextKt;

public final class v_2 {
    private v_2() {
    }

    public static Object c(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void a(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
