// The base the stand-ins for kotlinx.coroutines' shipped-build coroutine classes share (sh0.j0_2,
// z1_2, d_2, n0_2, r_2, xh0.r_2): a job in its own context (under k1_2.b_2.c) that is also the
// completion of the coroutine it runs. Its state (U) is an e1_2 until the coroutine completes, then
// the value or a t_2 with the failure; cancelling (d, B) completes it with the cause. u0 starts the
// block by start mode (1 default, 2 lazy, 3 atomic, 4 undispatched), handing on to Kotlin's
// coroutine intrinsics and kotlinx's dispatch. Children are not tracked.
package sh0;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class AbstractCoroutine<T> extends AbstractCoroutineContextElement
        implements k1_2, Continuation<T>, kotlinx.coroutines.CoroutineScope {

    private static final class Incomplete implements e1_2 {
        final boolean active;

        Incomplete(boolean active) {
            this.active = active;
        }
    }

    private static final Incomplete NEW = new Incomplete(false);
    private static final Incomplete ACTIVE = new Incomplete(true);

    private final AtomicReference<Object> state;
    public final CoroutineContext context;

    protected AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        super(k1_2.b_2.c);
        this.state = new AtomicReference<>(active ? ACTIVE : NEW);
        this.context = parentContext.plus(this);
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    public final Object U() {
        return state.get();
    }

    @Override
    public boolean b() {
        Object current = state.get();
        return current instanceof Incomplete && ((Incomplete) current).active;
    }

    @Override
    public void d(CancellationException cause) {
        B(cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    @Override
    public CancellationException m() {
        Object current = state.get();
        if (current instanceof e1_2) {
            throw new IllegalStateException("Job is still new or active: " + this);
        }
        if (current instanceof t_2) {
            Throwable cause = ((t_2) current).a;
            if (cause instanceof CancellationException) {
                return (CancellationException) cause;
            }
            CancellationException wrapped = new CancellationException("Job was cancelled");
            wrapped.initCause(cause);
            return wrapped;
        }
        return new CancellationException("Job has completed normally");
    }

    /** Cancels the coroutine with the cause; false when it had completed already. */
    public final boolean B(Throwable cause) {
        return completeWith(new t_2(cause), true);
    }

    @Override
    public void resumeWith(Object result) {
        completeWith(result instanceof Result.Failure ? new t_2(((Result.Failure) result).exception) : result, true);
    }

    /**
     * Moves an incomplete job to its final state; with notify, afterCompletion hears it. False when
     * the job had completed already (a cancelled coroutine that finishes later keeps its cause).
     */
    public final boolean completeWith(Object finalState, boolean notify) {
        while (true) {
            Object current = state.get();
            if (!(current instanceof e1_2)) {
                return false;
            }
            if (state.compareAndSet(current, finalState)) {
                if (notify) {
                    afterCompletion(finalState);
                }
                return true;
            }
        }
    }

    /** What a coroutine does once it has completed; the top-level coroutines do nothing. */
    protected void afterCompletion(Object finalState) {
    }

    /** The final state as the Result a continuation is resumed with. */
    protected static Object toResult(Object finalState) {
        return finalState instanceof t_2 ? ResultKt.createFailure(((t_2) finalState).a) : finalState;
    }

    public final void u0(int start, Object receiver, Function2 block) {
        if (start == 2) {
            // Lazy: the job stays new until someone starts it.
            return;
        }
        if (start < 1 || start > 4) {
            throw new IllegalArgumentException("Unknown start mode " + start);
        }
        state.compareAndSet(NEW, ACTIVE);
        try {
            if (start == 1) {
                DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(
                        IntrinsicsKt.createCoroutineUnintercepted(block, receiver, this)), Unit.INSTANCE, null);
            } else if (start == 3) {
                IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, this))
                        .resumeWith(Unit.INSTANCE);
            } else {
                Object result = block.invoke(receiver, this);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    resumeWith(result);
                }
            }
        } catch (Throwable e) {
            resumeWith(ResultKt.createFailure(e));
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + state.get() + "}@" + Integer.toHexString(hashCode());
    }
}
