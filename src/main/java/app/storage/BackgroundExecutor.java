/*
 * Builds the thread pool that StorageProviderImpl passes to every AsyncStorage it creates.
 */
package app.storage;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {

    public final ThreadPoolExecutor executor;

    public BackgroundExecutor() {
        // With 4 cores the core size is 8. With the unbounded queue the pool stays at core size,
        // and idle core threads still exit after one second.
        executor = new ThreadPoolExecutor(Math.max(Runtime.getRuntime().availableProcessors(), 8), Math.max(Runtime.getRuntime().availableProcessors(), 8) * 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        executor.allowCoreThreadTimeOut(true);
    }
}
