package co.sylavik.shared.task;

import java.util.concurrent.CancellationException;

/**
 * A task was given up before it finished, for example because its screen went away.
 */
public class TaskCancelledException extends CancellationException {

    public TaskCancelledException() {
        super("Task cancelled");
    }
}
