package report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor report work runs on in the background.
 */
public final class BackgroundExecutors {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private BackgroundExecutors() {
    }
}
