// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: the coroutine sh0.f_2's
// withContext runs in a context with another dispatcher. g updates its decision: 0 undecided,
// 1 the caller suspended (the result is then dispatched back to the caller), 2 the result came
// first (the caller takes it from the state).
package sh0;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class n0_2<T> extends xh0.r_2<T> {
    public static final AtomicIntegerFieldUpdater<n0_2> g =
            AtomicIntegerFieldUpdater.newUpdater(n0_2.class, "decision");

    private volatile int decision;

    public n0_2(Continuation<? super T> uCont, CoroutineContext context) {
        super(uCont, context);
    }

    @Override
    protected void afterCompletion(Object finalState) {
        while (true) {
            int current = decision;
            if (current == 0) {
                if (g.compareAndSet(this, 0, 2)) {
                    return;
                }
            } else if (current == 1) {
                DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(uCont), toResult(finalState), null);
                return;
            } else {
                throw new IllegalStateException("Already resumed");
            }
        }
    }
}
