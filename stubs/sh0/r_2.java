// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: a deferred value completed
// from outside (no block), with an optional parent job.
package sh0;

import kotlin.coroutines.EmptyCoroutineContext;

public final class r_2<T> extends AbstractCoroutine<T> {
    public r_2(k1_2 parent) {
        super(parent != null ? parent : EmptyCoroutineContext.INSTANCE, true);
    }
}
