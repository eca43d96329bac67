// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: the coroutine sh0.f_2's
// launch builder starts; a failure other than cancellation goes to the context's exception handler
// (kotlinx's handleCoroutineException), as nobody awaits its result.
package sh0;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class z1_2 extends AbstractCoroutine<Object> {
    public z1_2(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    protected void afterCompletion(Object finalState) {
        if (finalState instanceof t_2 && !(((t_2) finalState).a instanceof CancellationException)) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, ((t_2) finalState).a);
        }
    }
}
