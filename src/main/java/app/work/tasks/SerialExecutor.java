/*
 * Runs submitted runnables one at a time, in submission order, on the delegate executor. execute
 * wraps each runnable in a Task and queues it, starting the head of the queue only when nothing is
 * active. Each Task, once its runnable returns or throws, starts the next one under the same lock.
 * active stays non-null from dispatch until the queue runs dry.
 */
package app.work.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque<Task> queue;
    public Runnable active;
    public final Object lock;

    public SerialExecutor(ExecutorService delegate) {
        this.delegate = delegate;
        queue = new ArrayDeque<>();
        lock = new Object();
    }

    /**
     * Callers hold lock. Polling an empty queue sets active to null, which lets the next execute
     * start its task at once.
     */
    public final void scheduleNext() {
        Runnable runnable = queue.poll();
        active = runnable;
        if (runnable != null) {
            delegate.execute(runnable);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (lock) {
            queue.add(new Task(this, runnable));
            if (active == null) {
                scheduleNext();
            }
            return;
        }
    }

    public static final class Task implements Runnable {
        public final SerialExecutor executor;
        public final Runnable runnable;

        public Task(SerialExecutor executor, Runnable runnable) {
            this.executor = executor;
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                runnable.run();
            } finally {
                synchronized (executor.lock) {
                    executor.scheduleNext();
                }
            }
        }
    }
}
