// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: the coroutine sh0.f_2's
// runBlocking runs on the calling thread, with that thread's event loop (g); completing on another
// thread wakes the blocked one.
package sh0;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

public final class d_2<T> extends AbstractCoroutine<T> {
    public final w0_2 g;
    private final Thread blockedThread;

    public d_2(CoroutineContext parentContext, Thread blockedThread, w0_2 eventLoop) {
        super(parentContext, true);
        this.blockedThread = blockedThread;
        this.g = eventLoop;
    }

    @Override
    protected void afterCompletion(Object finalState) {
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }
}
