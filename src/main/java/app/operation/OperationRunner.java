package app.operation;

import co.sylavik.shared.operation.OperationScheduler;

/**
 * Holds the app's operation scheduler for the code that runs operations through it; built by
 * app.services.factory.ServiceFactory 13.
 */
public final class OperationRunner {
    public final OperationScheduler operationScheduler;

    public OperationRunner(OperationScheduler operationScheduler) {
        this.operationScheduler = operationScheduler;
    }
}
