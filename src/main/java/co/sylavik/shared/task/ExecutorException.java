package co.sylavik.shared.task;

/**
 * An executor refused to run a task's work; the cause is the executor's own exception.
 */
public class ExecutorException extends RuntimeException {
    public ExecutorException(Exception cause) {
        super("An exception was thrown by an Executor", cause);
    }
}
