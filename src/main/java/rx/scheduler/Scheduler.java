/*
 * Abstract source of Workers that run Runnables, either now or after a delay; each Worker is
 * Disposable. The static block reads the rx2.scheduler.drift-tolerance system property in minutes,
 * defaulting to 15, and converts it to nanoseconds.
 */
package rx.scheduler;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public abstract class Scheduler
{
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }
    
    public abstract Worker2 createWorker();
    
    public abstract static class Worker2 implements Disposable
    {
        public void schedule(final Runnable runnable) {
            this.scheduleDelayed(runnable, 0L, TimeUnit.NANOSECONDS);
        }
        
        public abstract Disposable scheduleDelayed(final Runnable runnable, final long delay, final TimeUnit unit);
    }
}
