/*
 * Runs scheduled tasks on the thread that schedules them. Each worker keeps a priority queue
 * ordered by due time and then by insertion sequence. The first enqueue call that finds no drain
 * loop running empties the queue itself, including tasks that other tasks add while it runs. Later
 * callers only add entries and get back a handle that can cancel them. Delayed tasks are wrapped
 * in SleepingRunnable, which blocks the draining thread until the due time, and the worker's
 * disposed flag stops both the drain loop and any pending sleeper.
 */
package app.scheduling;

import app.rx.errors.RxErrors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import rx.disposables.ActionDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import rx.scheduler.Scheduler;

public final class TrampolineScheduler extends Scheduler {

    /**
     * Base value for the -1, 0 and +1 results of TimedRunnable.compareTo.
     */
    public static final int ZERO = 0;

    static {
        new TrampolineScheduler();
    }

    @Override
    public final Scheduler.Worker2 createWorker() {
        return new TrampolineWorker();
    }

    /**
     * Wraps a delayed task. It sleeps on the current thread until execTime, an absolute wall-clock
     * millisecond value, and then runs the task. For example, with execTime 1500 and now 1200 it
     * sleeps 300 ms.
     */
    public static final class SleepingRunnable implements Runnable {

        public final Runnable task;
        public final TrampolineWorker worker;
        public final long execTime;

        public SleepingRunnable(Runnable task, TrampolineWorker worker, long execTime) {
            this.task = task;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public final void run() {
            if (!this.worker.disposed) {
                this.worker.getClass();
                // Converting milliseconds to milliseconds leaves the value unchanged, so this is
                // simply the current wall-clock time.
                long time = TimeUnit.MILLISECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                long execTime = this.execTime;
                if (execTime > time) {
                    long timeToWait = execTime - time;
                    if (timeToWait > 0) {
                        try {
                            Thread.sleep(timeToWait);
                        } catch (InterruptedException ex) {
                            // On interrupt the thread's interrupt flag is restored, the error is
                            // reported, and the task is dropped without running.
                            Thread.currentThread().interrupt();
                            RxErrors.reportError(ex);
                            return;
                        }
                    }
                }
                // Checked again because the worker may have been disposed during the sleep.
                if (!this.worker.disposed) {
                    task.run();
                }
            }
        }
    }

    /**
     * Queue entry; the cancelled flag is set by RemoveTask and makes the drain loop skip the
     * entry.
     */
    public static final class TimedRunnable implements Comparable {

        public final Runnable task;
        public final long execTime;
        public final int sequence;
        public volatile boolean cancelled;

        public TimedRunnable(Runnable task, Long execTime, int sequence) {
            this.task = task;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public final int compareTo(Object obj) {
            TimedRunnable timedRunnable = (TimedRunnable) obj;
            int result;
            long time1 = this.execTime;
            long time2 = timedRunnable.execTime;

            // Earlier due time sorts first; ties fall to sequence. For example, two entries due at
            // 100 with sequences 3 and 5 compare as -1, so the earlier-enqueued one is polled
            // first.
            if (time1 < time2) {
                result = ZERO - 1;
            } else if (time1 > time2) {
                result = ZERO + 1;
            } else {
                result = ZERO;
            }

            if (result == ZERO) {
                int seq1 = this.sequence;
                int seq2 = timedRunnable.sequence;
                if (seq1 < seq2) {
                    result = -1;
                } else if (seq1 <= seq2) {
                    result = ZERO;
                } else {
                    result = 1;
                }
            }
            return result;
        }
    }

    public static final class TrampolineWorker extends Scheduler.Worker2 {

        public final PriorityBlockingQueue<TimedRunnable> queue;
        /**
         * Counts enqueue calls not yet accounted for by the drain loop; zero means no loop is
         * running.
         */
        public final AtomicInteger wip;
        /**
         * Source of sequence numbers, starting at 1, used to keep equal due times in FIFO order.
         */
        public final AtomicInteger counter;
        /**
         * Volatile so that a drain loop or sleeper on another thread sees dispose().
         */
        public volatile boolean disposed;

        public TrampolineWorker() {
            queue = new PriorityBlockingQueue<>();
            wip = new AtomicInteger();
            counter = new AtomicInteger();
        }

        @Override
        public final void dispose() {
            // Only sets the flag; a running drain loop clears the queue on its next pass, and
            // later enqueue calls return at once.
            disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }

        @Override
        public final Disposable scheduleDelayed(Runnable runnable, long delayTime, TimeUnit unit) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Absolute due time in milliseconds, for example now plus 2000 for a 2-second delay;
            // the same value keys the queue entry and the sleeper.
            long startTime = timeUnit.convert(System.currentTimeMillis(), timeUnit) + unit.toMillis(delayTime);
            return enqueue(new SleepingRunnable(runnable, this, startTime), startTime);
        }

        @Override
        public final void schedule(Runnable runnable) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Immediate tasks are keyed at the current time, so they run after entries due earlier
            // and before later ones.
            enqueue(runnable, timeUnit.convert(System.currentTimeMillis(), timeUnit));
        }

        public final Disposable enqueue(Runnable task, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            } else {
                int seq = counter.incrementAndGet();
                TimedRunnable timedRunnable = new TimedRunnable(task, execTime, seq);
                queue.add(timedRunnable);

                // A previous value of 0 makes this call the owner of the drain loop; otherwise the
                // increment tells the running loop that one more entry arrived.
                if (wip.getAndIncrement() == 0) {
                    int mask = 1;
                    do {
                        if (disposed) {
                            queue.clear();
                            return EmptyDisposable.INSTANCE;
                        } else {
                            // poll does not wait for due time; delayed entries block inside
                            // SleepingRunnable instead.
                            TimedRunnable poll = queue.poll();
                            if (poll == null) {
                                // Subtracts the arrivals already seen. For example, wip is 2 after
                                // a nested enqueue: addAndGet(-1) returns 1, so the loop polls
                                // again, then addAndGet(-1) returns 0 and it exits.
                                mask = wip.addAndGet(-mask);
                                if (mask == 0) {
                                    break;
                                }
                            } else if (!poll.cancelled) {
                                poll.task.run();
                            }
                        }
                    } while (true);
                    return EmptyDisposable.INSTANCE;
                } else {
                    // The entry was left for the running loop, so the caller gets a handle that
                    // cancels and removes it.
                    RemoveTask removeTask = new RemoveTask(timedRunnable);
                    return new ActionDisposable(removeTask);
                }
            }
        }

        /**
         * Inner class so that it reaches the owning worker's queue; the cancelled flag also covers
         * an entry the loop has already polled.
         */
        public final class RemoveTask implements Runnable {
            public final TimedRunnable timedTask;

            public RemoveTask(TimedRunnable timedTask) {
                this.timedTask = timedTask;
            }

            @Override
            public final void run() {
                timedTask.cancelled = true;
                queue.remove(timedTask);
            }
        }
    }
}
