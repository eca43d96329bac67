package app.auth;

import co.sylavik.shared.operation.ForceUserSignOutIfNeededOperation;
import co.sylavik.shared.operation.OperationScheduler;

import javax.inject.Provider;

import app.task.Task2;

/**
 * Queues a forced sign-out check (ForceUserSignOutIfNeededOperation) on the operation queue, which
 * re-runs it until it goes through; used when a missing backend profile could not be recreated.
 */
public final class SignOutScheduler {
    public final Provider<OperationScheduler> operations;

    public SignOutScheduler(Provider<OperationScheduler> operations) {
        this.operations = operations;
    }

    public Task2<Void> schedule() {
        operations.get().enqueue(new ForceUserSignOutIfNeededOperation());
        return Task2.forResult(null);
    }
}
