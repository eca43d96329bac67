// Stand-in for Firebase's ExecutorsRegistrar (firebase-common), which holds Firebase's shared
// executors, each made on first use: a the background executor, b the lite executor (one thread).
package com.google.firebase.concurrent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.function.Supplier;

public final class ExecutorsRegistrar {
    public static final LazyExecutor a = new LazyExecutor(
            () -> new ScheduledThreadPoolExecutor(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final LazyExecutor b = new LazyExecutor(() -> new ScheduledThreadPoolExecutor(1));

    private ExecutorsRegistrar() {
    }

    /** An executor made by its factory on the first get and kept. */
    public static final class LazyExecutor {
        private final Supplier<ScheduledExecutorService> factory;
        private ScheduledExecutorService executor;

        LazyExecutor(Supplier<ScheduledExecutorService> factory) {
            this.factory = factory;
        }

        public synchronized ScheduledExecutorService get() {
            if (executor == null) {
                executor = factory.get();
            }
            return executor;
        }
    }
}
