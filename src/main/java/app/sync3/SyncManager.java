package app.sync3;

import app.dailycheck2.ChecklistContract;
import app.task.Task2;

import settings.SettingsRepository;

/**
 * The advanced settings' data manager (app.settings2.SettingsPresenter.loadSettings): the
 * settings repository the settings are loaded from, and the sync that runs once they are
 * (app.continuations.DataManagerContinuation 28).
 */
public class SyncManager {
    public final SettingsRepository settingsRepository;
    public final ChecklistContract sync;

    public SyncManager(SettingsRepository settingsRepository, ChecklistContract sync) {
        this.settingsRepository = settingsRepository;
        this.sync = sync;
    }

    public Task2<Void> sync() {
        return sync.sync();
    }
}
