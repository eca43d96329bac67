package account;

import app.task.Task;

/**
 * Sync step of the signed-in account: after the sync request is stored, the account repository is
 * refreshed from the server.
 */
public final class AccountSync {
    /** The account data this step refreshes. */
    public interface Repository {
        /** Reloads the account from the server; the task completes when it is stored. */
        Task refresh();
    }

    public final Repository repository;

    public AccountSync(Repository repository) {
        this.repository = repository;
    }
}
