// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: the coroutine sh0.f_2's
// withContext runs undispatched in a context with the caller's own dispatcher (e its context);
// its result resumes the caller directly.
package sh0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class i2_2<T> extends xh0.r_2<T> {
    public final CoroutineContext e;

    public i2_2(Continuation<? super T> uCont, CoroutineContext context) {
        super(uCont, context);
        this.e = this.context;
    }

    @Override
    protected void afterCompletion(Object finalState) {
        uCont.resumeWith(toResult(finalState));
    }
}
