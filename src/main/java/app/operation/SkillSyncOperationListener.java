/*
 * Listens to operation lifecycle events and reacts only when an operation finishes, passing it on
 * to act when it is a SkillSyncOperation; start and failure events are ignored.
 */
package app.operation;

import co.sylavik.shared.operation.SkillSyncOperation;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.OperationListener;

import app.callbacks3.SwitchingCallback;

import co.sylavik.shared.util.Observables;

import u5.a_2;

public final class SkillSyncOperationListener implements OperationListener {
    /**
     * Passed into each SwitchingCallback this listener creates.
     */
    public final a_2 factory;

    public SkillSyncOperationListener(a_2 factory) {
        this.factory = factory;
    }

    @Override
    public final void onOperationStart(Operation operation) {
    }

    @Override
    public final void onOperationFailed(Operation operation, Exception exc, boolean canRetry) {
    }

    @Override
    public final void onOperationFinish(Operation operation) {
        // A new callback is built on each finish event, and Observables.runIfInstance receives the
        // operation, the SkillSyncOperation class and that callback.
        Observables.runIfInstance(operation, SkillSyncOperation.class, new SwitchingCallback(this.factory, 8));
    }
}
