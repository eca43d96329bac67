/*
 * Runs camera work on one shared thread pool. The pool starts with a single thread and can be
 * resized to the number of camera ids in a CaptureSource. Both execute and updateConcurrency read
 * the executor field only while holding lock. updateConcurrency first replaces a shut-down pool
 * with a fresh single-thread pool, so tasks submitted afterwards reach a live pool. Tasks wait in
 * an unbounded LinkedBlockingQueue, and each pool routes rejected tasks to a
 * CameraRejectedHandler.
 */
package app.camera.impl;

import app.camera.CaptureSource;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraExecutor implements Executor {
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadCount = new AtomicInteger(0);

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Every pool built by this factory draws from the same counter, so thread names run
            // _0, _1, _2 and keep counting across replacement pools.
            thread.setName(String.format(Locale.US, "CameraX-core_camera_%d", Integer.valueOf(this.threadCount.getAndIncrement())));
            return thread;
        }
    };
    public final Object lock = new Object();
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);

    public CameraExecutor() {
        this.executor.setRejectedExecutionHandler(new CameraRejectedHandler());
    }

    public final void updateConcurrency(CaptureSource concurrencyConfig) {
        concurrencyConfig.getClass();
        ThreadPoolExecutor threadPoolExecutor;
        synchronized (this.lock) {
            if (this.executor.isShutdown()) {
                this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
                this.executor.setRejectedExecutionHandler(new CameraRejectedHandler());
            }
            // The pool is captured under the lock, but it is resized after the lock is released,
            // on that captured instance.
            threadPoolExecutor = this.executor;
        }
        // An empty camera id list still yields one thread; three ids yield a pool of three.
        int size = Math.max(1, concurrencyConfig.getCameraIds().size());
        threadPoolExecutor.setMaximumPoolSize(size);
        threadPoolExecutor.setCorePoolSize(size);
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        synchronized (this.lock) {
            this.executor.execute(runnable);
        }
    }
}
