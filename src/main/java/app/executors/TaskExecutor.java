package app.executors;

import java.util.concurrent.Executor;

/**
 * An executor that runs blocking work off the main thread (app.threading.Threads.io()).
 */
public interface TaskExecutor extends Executor {
}
