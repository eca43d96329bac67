package app.continuations;

import app.sync3.SyncManager;
import app.task.Continuation;
import app.task.Task;

/**
 * The steps a data manager (app.sync3.SyncManager) runs after a task, by kind. Kind 28
 * (SettingsPresenter.loadSettings, once the settings are loaded): the sync.
 */
public final class DataManagerContinuation implements Continuation {
    public final SyncManager dataManager;
    public final int kind;

    public DataManagerContinuation(SyncManager dataManager, int kind) {
        this.dataManager = dataManager;
        this.kind = kind;
    }

    @Override
    public Object continueWith(Task task) throws Exception {
        switch (this.kind) {
            case 28:
                return dataManager.sync();
            default:
                throw new IllegalStateException("Unknown continuation " + this.kind);
        }
    }
}
