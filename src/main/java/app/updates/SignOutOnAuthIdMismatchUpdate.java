/*
 * Logs its start and enqueues a ForceUserSignOutIfNeededOperation on the operation scheduler. This
 * update makes no check of its own, so any decision about signing out is left to that operation
 * when it runs.
 */
package app.updates;

import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.ForceUserSignOutIfNeededOperation;
import co.sylavik.shared.operation.OperationScheduler;
import javax.inject.Provider;
import app.updates.AppUpdate;

public final class SignOutOnAuthIdMismatchUpdate implements AppUpdate {
    public final Provider<OperationScheduler> operationsProvider;

    public SignOutOnAuthIdMismatchUpdate(Provider<OperationScheduler> operationsProvider) {
        this.operationsProvider = operationsProvider;
    }

    @Override
    public final void run() throws Exception {
        Ln.i("Update18SignOutUserIfAuthIdMismatch", "Running update");
        operationsProvider.get().enqueue(new ForceUserSignOutIfNeededOperation());
    }
}
