/*
 * Thread factory that names threads from a fixed base name and makes each one a daemon thread, so
 * these threads do not keep the JVM running on their own.
 */
package sh0;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class d2_2 implements ThreadFactory {
    public final int c;
    public final String d;
    public final AtomicInteger e;

    public d2_2(AtomicInteger e) {
        // With c fixed at 1, the shared counter is never incremented and every thread is named d.
        c = 1;
        d = "reCaptcha";
        this.e = e;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int threadCount = this.c;
        String name = this.d;
        // A single thread keeps the bare name; larger pools number their threads.
        String threadName = threadCount != 1 ? name + "-" + e.incrementAndGet() : name;
        Thread thread = new Thread(runnable, threadName);
        thread.setDaemon(true);
        return thread;
    }
}
