package co.sylavik.shared.operation.base;

/**
 * This listener describes all the steps happening during the execution of an operation.
 */
public interface OperationListener {
    /**
     * Callback fired when an operation finishes its execution.
     */
    void onOperationFinish(Operation operation);

    /**
     * Callback fired when an operation starts its execution.
     */
    void onOperationStart(Operation operation);

    /**
     * Callback fired when an operation finishes its execution with an error.
     */
    void onOperationFailed(Operation operation, Exception exception, boolean willRetry);
}
