/*
 * Runs work on the thread of an Android Handler. Each scheduled Runnable is wrapped in a
 * HandlerRunnable, which can remove itself from the handler and sends any exception it throws to
 * the thread's uncaught-exception handler. HandlerWorker posts these wrappers as messages tagged
 * with itself, so one disposal removes all of its pending messages, and later scheduling returns
 * yd0.c_2.INSTANCE without posting. Calling a() on the scheduler creates a new worker that shares
 * its handler.
 */
package main.scheduler;

import android.os.Handler;
import android.os.Message;
import java.util.concurrent.TimeUnit;
import rx.scheduler.c_2;

public final class HandlerScheduler extends c_2 {
    public static final class HandlerRunnable implements Runnable, vd0.b_2 {
        public final Handler handler;
        public final Runnable runnable;

        public HandlerRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public final void a() {
            // Removes only this wrapper's pending posts; a run that has already started carries
            // on.
            this.handler.removeCallbacks(this);
        }

        @Override
        public final void run() {
            try {
                this.runnable.run();
            } catch (Throwable t) {
                // The exception wraps the original error. It is passed to he0.a_2.b and then to
                // the current thread's uncaught-exception handler.
                IllegalStateException ex = new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
                he0.a_2.b(ex);
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
            }
        }
    }

    public static final class HandlerWorker extends c_2.a_2 {
        /**
         * Marked volatile so a disposal made on another thread is seen by b() without locking.
         */
        public volatile boolean disposed;
        public final Handler handler;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public final void a() {
            this.disposed = true;
            // Each message was posted with obj set to this worker, so removing by this token
            // clears every message the worker queued and none from others.
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final vd0.b_2 b(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            } else if (unit == null) {
                throw new NullPointerException("unit == null");
            } else if (this.disposed) {
                // Once disposed, nothing is posted and the shared INSTANCE is returned.
                return yd0.c_2.INSTANCE;
            } else {
                HandlerRunnable scheduled = new HandlerRunnable(this.handler, run);
                // The message carries the wrapper as its callback, and obj is set to this worker
                // as the token a() removes by.
                Message message = Message.obtain(this.handler, scheduled);
                message.obj = this;
                // Negative delays are raised to 0; for example, a delay of -5 seconds posts at
                // once.
                this.handler.sendMessageDelayed(message, Math.max(0, unit.toMillis(delay)));
                // Checks disposal again: if a() ran while the message was being sent, the
                // just-posted wrapper is removed and INSTANCE is returned.
                if (!this.disposed) {
                    return scheduled;
                }
                this.handler.removeCallbacks(scheduled);
                return yd0.c_2.INSTANCE;
            }
        }
    }

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final c_2.a_2 a() {
        return new HandlerWorker(this.handler);
    }

    public final vd0.b_2 schedule(Runnable run, TimeUnit unit) {
        if (unit != null) {
            Handler handler = this.handler;
            HandlerRunnable scheduled = new HandlerRunnable(handler, run);
            // unit.toMillis(0) is always 0, so the wrapper is posted at once; unit is used only in
            // the null test.
            handler.postDelayed(scheduled, Math.max(0, unit.toMillis(0)));
            return scheduled;
        }
        throw new NullPointerException("unit == null");
    }
}
