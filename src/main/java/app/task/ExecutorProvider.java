package app.task;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Hands out the shared executors for network and sync work.
 */
public interface ExecutorProvider {
    ThreadPoolExecutor getNetworkExecutor();

    ThreadPoolExecutor getSyncExecutor();
}
