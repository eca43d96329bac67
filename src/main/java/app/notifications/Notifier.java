package app.notifications;

import co.sylavik.shared.operation.OperationScheduler;

/**
 * What the backup restore use case notifies when a restore ends: it holds the operation scheduler
 * the finishing step queues its follow-up operations on (async.TaskContinuation2 14 queues the
 * feed subscription there).
 */
public class Notifier {
    public final OperationScheduler operationManager;

    public Notifier(OperationScheduler operationManager) {
        this.operationManager = operationManager;
    }
}
