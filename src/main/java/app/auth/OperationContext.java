/*
 * Holds an operation scheduler and a circle sync service together so both can be passed as one
 * immutable object; it has no behavior of its own.
 */
package app.auth;

import app.wiring.CircleSyncService;

import co.sylavik.shared.operation.OperationScheduler;

public final class OperationContext {
    public final OperationScheduler operation;
    public final CircleSyncService tracker;

    public OperationContext(final OperationScheduler operation, final CircleSyncService tracker) {
        this.operation = operation;
        this.tracker = tracker;
    }
}
