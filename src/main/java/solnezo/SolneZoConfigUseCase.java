package solnezo;

import app.sync.ManualSolneZoConfigUpdater;

/**
 * Stores a fetched live challenge config before its feed is opened (app.android.TaskContinuation
 * 19 saves the config through dataStore, then hands on the config's feed id).
 */
public final class SolneZoConfigUseCase {
    public final ManualSolneZoConfigUpdater dataStore;

    public SolneZoConfigUseCase(ManualSolneZoConfigUpdater dataStore) {
        this.dataStore = dataStore;
    }
}
