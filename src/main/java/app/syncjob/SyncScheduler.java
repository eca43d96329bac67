package app.syncjob;

import android.content.Context;

import app.storage.UserStorage;

import co.sylavik.shared.operation.OperationScheduler;

/**
 * Holds what the sync job is scheduled with: the context, the user's storage, the operation
 * scheduler and the sync settings (app.factories.ModuleProvider id 1 builds it).
 */
public final class SyncScheduler {
    public final Context context;
    public final UserStorage userStorage;
    public final OperationScheduler operationScheduler;
    public final SyncConfig syncConfig;

    public SyncScheduler(Context context, UserStorage userStorage, OperationScheduler operationScheduler, SyncConfig syncConfig) {
        this.context = context;
        this.userStorage = userStorage;
        this.operationScheduler = operationScheduler;
        this.syncConfig = syncConfig;
    }
}
