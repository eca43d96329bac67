package app.account;

import co.sylavik.shared.operation.OperationScheduler;

/**
 * Presenter of the account screen. Its sign-out check is queued on the app's operation scheduler.
 */
public class AccountPresenter {
    public final OperationScheduler operations;

    public AccountPresenter(OperationScheduler operations) {
        this.operations = operations;
    }
}
