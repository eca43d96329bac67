// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: a coroutine run for a
// suspended caller (uCont) in a scope of its own; once it completes after the caller suspended,
// the caller is resumed through its dispatcher.
package xh0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import sh0.AbstractCoroutine;

public class r_2<T> extends AbstractCoroutine<T> {
    public final Continuation<? super T> uCont;

    public r_2(Continuation<? super T> uCont, CoroutineContext context) {
        super(context, true);
        this.uCont = uCont;
    }

    @Override
    protected void afterCompletion(Object finalState) {
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(uCont), toResult(finalState), null);
    }
}
