// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: the event loop of a thread
// that runs a blocking coroutine (sh0.f_2.i). Tasks dispatched to it queue up and wake the thread;
// b1 runs one and tells how long the thread may park (0 while more wait); Z0 and X0 count the
// blocking calls using it, and the last one leaves the thread without a loop. h is the static the
// shrinker left read before each use.
package sh0;

import java.util.ArrayDeque;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class w0_2 extends CoroutineDispatcher {
    public static final int h = 0;

    private final Thread thread;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private long useCount;

    public w0_2(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.addLast(block);
        }
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    public void Z0(boolean unconfined) {
        useCount += unconfined ? 1L << 32 : 1L;
    }

    public void X0(boolean unconfined) {
        useCount -= unconfined ? 1L << 32 : 1L;
        if (useCount <= 0 && c2_2.a.get() == this) {
            c2_2.a.remove();
        }
    }

    public long b1() {
        Runnable next;
        synchronized (queue) {
            next = queue.pollFirst();
        }
        if (next != null) {
            next.run();
        }
        synchronized (queue) {
            return queue.isEmpty() ? Long.MAX_VALUE : 0L;
        }
    }

    @Override
    public String toString() {
        return "EventLoop[" + thread.getName() + "]";
    }
}
