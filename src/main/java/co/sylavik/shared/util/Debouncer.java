package co.sylavik.shared.util;

import functional.Action;
import app.task.Task2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs an action after a delay; the deadline is pushed back by repeated requests until the
 * action is executed.
 * <br/>
 * Pending tasks are kept by key.
 */
public final class Debouncer<T> {

    public final ScheduledExecutorService executor = Task2.SCHEDULED_EXECUTOR;

    /**
     * A task removes its own entry after its action runs, even if the action throws.
     */
    public final ConcurrentHashMap<T, Debouncer<T>.DebounceTask> pendingTasks = new ConcurrentHashMap<>();

    public final class DebounceTask implements Runnable {

        public final Action action;

        public final T key;

        public final int delay;

        public final TimeUnit delayUnit;

        public final Object lock = new Object();

        public long deadlineMillis;

        /**
         * Every task uses the same key and a delay of 300 units of delayUnit; with MILLISECONDS
         * the first deadline is 300 ms from now.
         */
        public DebounceTask(Action action, TimeUnit delayUnit) {
            this.key = (T) "TodayPresenter";
            this.action = action;
            this.delay = 300;
            this.delayUnit = delayUnit;
            extendDeadline();
        }

        /**
         * Returns false once the task has run (deadline -1). A caller must then schedule a new
         * task instead.
         */
        public boolean extendDeadline() {
            synchronized (lock) {
                if (deadlineMillis >= 0) {
                    deadlineMillis = System.currentTimeMillis() +
                            TimeUnit.MILLISECONDS.convert(delay, delayUnit);
                } else {
                    return false;
                }
            }

            return true;
        }

        @Override
        public void run() {
            synchronized (lock) {
                long currentTime = System.currentTimeMillis();
                long delta = deadlineMillis - currentTime;
                // When the deadline was pushed back, the task reschedules itself for the time
                // left. Example: deadline 1000, now 700, so it runs again after 300 ms.
                if (delta > 0) {
                    executor.schedule(this, delta, TimeUnit.MILLISECONDS);
                } else {
                    // Marks the task as finished so the deadline can no longer be extended.
                    deadlineMillis = -1;
                    // The action runs while holding lock, so a concurrent extendDeadline blocks
                    // until it finishes and then returns false.
                    try {
                        action.run();
                    } finally {
                        pendingTasks.values().remove(this);
                    }
                }
            }
        }
    }
}
