// Stand-in for the shipped build's obfuscated name of RxJava 2's Scheduler, handing on to it: a is
// createWorker; the nested a_2 is its Worker (a disposes it, b schedules a task after a delay).
package rx.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

public abstract class c_2 extends Scheduler {

    public abstract a_2 a();

    @Override
    public Worker createWorker() {
        return a();
    }

    public abstract static class a_2 extends Scheduler.Worker {
        private volatile boolean disposed;

        public abstract void a();

        public abstract vd0.b_2 b(Runnable run, long delay, TimeUnit unit);

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            vd0.b_2 task = b(run, delay, unit);
            return Disposables.fromRunnable(task::a);
        }

        @Override
        public void dispose() {
            disposed = true;
            a();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
