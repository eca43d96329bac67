/*
 * Builds and owns the app's executors: the UI executor passed in, background and network pools
 * sized from the CPU count, a sync pool, a scheduled executor, two single-thread executors and a
 * depth-limited executor. The depth-limited executor runs nested work inline and falls back to the
 * background pool. Pool threads, core threads included, end after one idle second. Only the
 * network and sync pools are exposed through the overridden getters.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.UiExecutors;

public abstract class TaskExecutors
        implements ExecutorProvider {
    /** The executor a continuation runs on when its caller names none: Task's default. */
    public static final Executor DEFAULT_EXECUTOR = Task.DEFAULT_EXECUTOR;

    public final ScheduledExecutorService scheduledExecutor;
    public final ThreadPoolExecutor networkExecutor;
    public final ThreadPoolExecutor syncExecutor;
    public final Executor uiExecutor;
    public final ThreadPoolExecutor backgroundExecutor;
    public final ExecutorService serialExecutor;
    public final ExecutorService singleExecutor;
    public final DepthLimitedExecutor depthLimitedExecutor;

    public TaskExecutors(UiExecutors.UiThreadExecutor uiThreadExecutor) {
        this.uiExecutor = uiThreadExecutor;
        // At least 8 core threads, with twice that as the maximum; with 4 processors core is 8 and
        // max 16, and with 12 processors core is 12 and max 24.
        int corePoolThreads = Math.max(Runtime.getRuntime().availableProcessors(), 8);
        int maxPoolThreads = Math.max(
                Runtime.getRuntime().availableProcessors(),
                8) * 2;
        this.backgroundExecutor = new ThreadPoolExecutor(
                corePoolThreads,
                maxPoolThreads,
                1,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue());
        // Lets idle core threads end too, so an idle pool can shrink to zero threads.
        this.backgroundExecutor.allowCoreThreadTimeOut(true);
        this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        // Wraps the background pool, so work pushed past the depth limit by nesting runs there.
        this.depthLimitedExecutor = new DepthLimitedExecutor(this.backgroundExecutor);
        NamedThreadFactory threadFactory = new NamedThreadFactory("NETWORK_EXECUTOR");
        corePoolThreads = Math.max(Runtime.getRuntime().availableProcessors(), 8);
        maxPoolThreads = Math.max(Runtime.getRuntime().availableProcessors(), 8) * 2;
        this.networkExecutor = new ThreadPoolExecutor(
                corePoolThreads,
                maxPoolThreads,
                1,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                threadFactory);
        this.networkExecutor.allowCoreThreadTimeOut(true);
        NamedThreadFactory syncFactory = new NamedThreadFactory("SYNC_EXECUTOR");
        corePoolThreads = 1;
        // One core thread, and at most one thread per processor.
        maxPoolThreads = Runtime.getRuntime().availableProcessors();
        this.syncExecutor = new ThreadPoolExecutor(
                corePoolThreads,
                maxPoolThreads,
                1,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                syncFactory);
        this.syncExecutor.allowCoreThreadTimeOut(true);
        // Each of these has one thread, so its tasks run one at a time in the order they were
        // submitted.
        this.serialExecutor = Executors.newSingleThreadExecutor();
        this.singleExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public final ThreadPoolExecutor getNetworkExecutor() {
        return this.networkExecutor;
    }

    @Override
    public final ThreadPoolExecutor getSyncExecutor() {
        return this.syncExecutor;
    }

    /**
     * Runs tasks inline on the calling thread until the nesting depth exceeds 15,
     * then hands them off to the delegate executor.
     */
    public static final class DepthLimitedExecutor
            implements Executor {
        public final ThreadLocal<Integer> depth;
        public final Executor delegate;

        @Override
        public final void execute(Runnable runnable) {
            ThreadLocal<Integer> depth = this.depth;
            Integer value = depth.get();
            if (value == null) {
                value = Integer.valueOf(0);
            }
            // The depth counts this call too, so the first call on a thread sees 1, and the
            // sixteenth nested call sees 16 and is handed off.
            value = Integer.valueOf(value.intValue() + 1);
            depth.set(value);
            try {
                if (value.intValue() <= 15) {
                    runnable.run();
                    return;
                }
                this.delegate.execute(runnable);
                return;
            } finally {
                // Runs whether the task ran inline, was handed off or threw, which keeps the
                // per-thread count balanced.
                this.decrementDepth();
            }
        }

        public final void decrementDepth() {
            ThreadLocal<Integer> depth = this.depth;
            Integer value = depth.get();
            if (value == null) {
                value = Integer.valueOf(0);
            }
            int m = value.intValue() - 1;
            if (m == 0) {
                // Removing the entry at zero leaves no leftover ThreadLocal value on pooled
                // threads.
                depth.remove();
            } else {
                depth.set(Integer.valueOf(m));
            }
        }

        public DepthLimitedExecutor(ThreadPoolExecutor executor) {
            this.depth = new ThreadLocal<>();
            this.delegate = executor;
        }
    }
}
