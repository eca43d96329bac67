/*
 * Dagger factory whose get builds a new BackgroundExecutor, and with it a new thread pool, on each
 * call; Holder keeps one shared factory.
 */
package app.storage;

import dagger.internal.Factory;

public final class BackgroundExecutorProvider implements Factory {
    public static final class Holder {
        public static final BackgroundExecutorProvider INSTANCE = new BackgroundExecutorProvider();
    }

    @Override
    public final Object get() {
        return new BackgroundExecutor();
    }

}
