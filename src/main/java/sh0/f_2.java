/*
 * Static helpers for starting coroutine bodies and for reading the element stored under k1_2.b_2.c
 * in a CoroutineContext. The b, g and h launchers build a new context from the scope with x_2.b,
 * pick a coroutine class by start mode and start it with u0. i runs a block while parking the
 * calling thread until it finishes. j runs a block in a derived context through a direct, a
 * dispatched or an undispatched path. Both i and j rethrow any Throwable unchanged through
 * sneakyThrow.
 */
package sh0;

import androidx.compose.ui.platform.b2_2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class f_2 {
    public static r_2 a() {
        return new r_2<>(null);
    }

    /**
     * defaults is a bit mask: bit 1 swaps parentContext for EmptyCoroutineContext, and bit 2 sets
     * start to 1, otherwise start is 0. For example, defaults = 3 starts in mode 1 with an empty
     * context.
     */
    public static j0_2 b(CoroutineScope scope, r1_2 parentContext, Function2 block, int defaults) {
        CoroutineContext context = parentContext;
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        int zero = 0;
        int start;
        if ((defaults & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        CoroutineContext newContext = x_2.b(scope, context);
        j0_2 coroutine;
        if ((start == 2 ? 1 : zero) != 0) {
            coroutine = new p1_2<>(newContext, block);
        } else {
            coroutine = new j0_2<>(newContext, true);
        }
        coroutine.u0(start, coroutine, block);
        return coroutine;
    }

    /**
     * Forwards cause to the context's element through d; with no element the call does nothing.
     */
    public static final void c(CoroutineContext context, CancellationException cause) {
        int jobField = k1_2.r0;
        k1_2 job = context.get(k1_2.b_2.c);
        if (job != null) {
            job.d(cause);
        }
    }

    /**
     * Throws the exception from m() when the element exists and its b() is false. With no element
     * it returns normally, matching f, which reports true in that case.
     */
    public static final void d(CoroutineContext context) {
        k1_2 job = context.get(k1_2.b_2.c);
        if (job != null && !job.b()) {
            throw job.m();
        }
    }

    /**
     * Unlike f and d, this has no fallback: a context without the element fails with
     * IllegalStateException naming the context.
     */
    public static final k1_2 e(CoroutineContext context) {
        int jobField = k1_2.r0;
        k1_2 job = context.get(k1_2.b_2.c);
        if (job == null) {
            throw new IllegalStateException(("Current context doesn't contain Job in it: " + context).toString());
        }
        return job;
    }

    public static final boolean f(CoroutineContext context) {
        int jobField = k1_2.r0;
        k1_2 job = context.get(k1_2.b_2.c);
        return job != null ? job.b() : true;
    }

    /**
     * Mode 2 builds q1_2 around the block, and any other mode builds z1_2; u0 then starts it with
     * the same mode.
     */
    public static final z1_2 g(CoroutineScope scope, CoroutineContext context, int start, Function2 block) {
        CoroutineContext newContext = x_2.b(scope, context);
        z1_2 coroutine;
        if ((start == 2 ? 1 : 0) != 0) {
            coroutine = new q1_2(newContext, block);
        } else {
            coroutine = new z1_2(newContext, true);
        }
        coroutine.u0(start, coroutine, block);
        return coroutine;
    }

    /**
     * Applies the mask before delegating to g: bit 1 replaces parentContext with
     * EmptyCoroutineContext, and bit 2 overrides start with 1. For example, defaults = 2 and start
     * = 0 keeps parentContext but starts in mode 1.
     */
    public static z1_2 h(CoroutineScope scope, r1_2 parentContext, int start, Function2 block, int defaults) {
        return g(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : parentContext, (defaults & 2) != 0 ? 1 : start, block);
    }

    public static final Object i(CoroutineContext context, Function2 block) throws InterruptedException {
        try {
            Thread thread = Thread.currentThread();
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            ContinuationInterceptor interceptor = context.get(interceptorKey);
            EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            w0_2 eventLoop;
            CoroutineContext newContext;
            // Without an interceptor, a loop from c2_2.a() is added to the context, and q0_2.a is
            // appended when the result still has no interceptor.
            if (interceptor == null) {
                eventLoop = c2_2.a();
                newContext = x_2.a(emptyContext, context.plus(eventLoop), true);
                yh0.c_2 defaultDispatcher = q0_2.a;
                if (newContext != defaultDispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(defaultDispatcher);
                }
            } else {
                if (interceptor instanceof w0_2) {
                    w0_2 loopInterceptor = (w0_2) interceptor;
                }
                eventLoop = c2_2.a.get();
                newContext = x_2.a(emptyContext, context, true);
                yh0.c_2 defaultDispatcher = q0_2.a;
                if (newContext != defaultDispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(defaultDispatcher);
                }
            }
            d_2 coroutine = new d_2<>(newContext, thread, eventLoop);
            coroutine.u0(1, coroutine, block);
            w0_2 loop = coroutine.g;
            // Z0(false) runs before parking and X0(false) runs in the finally block, so the pair
            // stays matched even when the wait ends with an exception.
            if (loop != null) {
                int loopField = w0_2.h;
                loop.Z0(false);
            }
            // Park the calling thread until the coroutine leaves its incomplete state.
            parking: {
                try {
                    while (!Thread.interrupted()) {
                        long parkNanos = loop != null ? loop.b1() : Long.MAX_VALUE;
                        // The state is re-read on every pass because parkNanos can return early or
                        // spuriously. The wait ends once U() is no longer an e1_2; with no loop,
                        // each park is effectively unbounded until an unpark.
                        if (!(coroutine.U() instanceof e1_2)) {
                            break parking;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                    // Thread.interrupted() clears the flag. The same exception is handed to the
                    // coroutine through B and then thrown to the caller.
                    InterruptedException interrupted = new InterruptedException();
                    coroutine.B(interrupted);
                    throw interrupted;
                } finally {
                    if (loop != null) {
                        int loopField = w0_2.h;
                        loop.X0(false);
                    }
                }
            }
            // A t_2 final state is a failure whose field a is thrown; any other state is returned
            // as the value.
            Object state = l2.c_2.Q(coroutine.U());
            t_2 failure;
            if (state instanceof t_2) {
                failure = (t_2) state;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw failure.a;
            }
            return state;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object j(Continuation continuation, CoroutineContext context, Function2 block) {
        try {
            CoroutineContext oldContext = continuation.getContext();
            // The fold result decides whether the contexts are combined by x_2.a or by a plain
            // plus.
            boolean needsCopy = context.fold(Boolean.FALSE, y_2.c);
            int suspended = 0;
            CoroutineContext newContext;
            if (!needsCopy) {
                newContext = oldContext.plus(context);
            } else {
                newContext = x_2.a(oldContext, context, false);
            }
            // Runs before the block, so a context whose element reports b() false throws here and
            // the block never starts.
            d(newContext);
            Object result;
            if (newContext == oldContext) {
                xh0.r_2 scopeCoroutine = new xh0.r_2<>(continuation, newContext);
                result = b2_2.V0(scopeCoroutine, scopeCoroutine, block);
            } else {
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                // Intrinsics.areEqual treats two absent interceptors as equal, so only a changed
                // interceptor takes the dispatched path.
                if (!Intrinsics.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                    n0_2 dispatched = new n0_2<>(continuation, newContext);
                    try {
                        ze0.i0_2.C(b2_2.n0(b2_2.S(dispatched, dispatched,
                                block)), Unit.INSTANCE, null);
                    } catch (Throwable e1) {
                        // If starting the block throws, the wrapper is resumed with the failure
                        // wrapped by u60.a_2.u, and the exception is rethrown.
                        dispatched.resumeWith(u60.a_2.u(e1));
                        throw e1;
                    }
                    // Either claim the suspension or pick up a result that is already there.
                    while (true) {
                        // State 0 means no result yet, and winning the compareAndSet to 1 marks
                        // the call as suspended. State 2 means the result has already arrived and
                        // is read below. Any other state fails, and a lost compareAndSet retries
                        // with the fresh state.
                        AtomicIntegerFieldUpdater stateUpdater = n0_2.g;
                        int state = stateUpdater.get(dispatched);
                        if (state != 0) {
                            if (state != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            break;
                        }
                        if (stateUpdater.compareAndSet(dispatched, 0, 1)) {
                            suspended = 1;
                            break;
                        }
                    }
                    if (suspended != 0) {
                        result = CoroutineSingletons.COROUTINE_SUSPENDED;
                    } else {
                        result = l2.c_2.Q(dispatched.U());
                        if (result instanceof t_2) {
                            throw ((t_2) result).a;
                        }
                    }
                } else {
                    // With the same interceptor but a changed context, the block runs in place.
                    // The thread state is switched by xh0.v_2.c and restored by xh0.v_2.a in
                    // finally, even when the block throws.
                    i2_2 undispatched = new i2_2<>(continuation, newContext);
                    CoroutineContext undispatchedContext = undispatched.e;
                    Object oldThreadState = xh0.v_2.c(undispatchedContext, null);
                    try {
                        result = b2_2.V0(undispatched, undispatched, block);
                    } finally {
                        xh0.v_2.a(undispatchedContext, oldThreadState);
                    }
                }
            }
            CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown without wrapping.
     * The return type only lets callers write throw sneakyThrow(...), and it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
