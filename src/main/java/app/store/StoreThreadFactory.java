package app.store;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of CacheStore's fetch pool: one plain thread for each runnable the pool hands
 * it.
 */
public final class StoreThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
