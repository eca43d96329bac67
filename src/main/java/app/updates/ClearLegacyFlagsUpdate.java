/*
 * Removes two legacy preference keys from two separate stores, resets the weekly_report feature
 * flag and clears the stored weekly reports. The steps do not depend on each other. Each key is
 * removed only when present, so a second run finds nothing to remove.
 */
package app.updates;

import co.sylavik.shared.config.Feature;

import app.storage2.FileStorage;
import javax.inject.Provider;
import app.storage.Storage;
import app.storage.UiStorage;
import app.updates.AppUpdate;

public final class ClearLegacyFlagsUpdate implements AppUpdate {
    public final Provider<UiStorage> sessionProvider;
    public final Provider<Storage> preferencesProvider;
    public final Feature feature;
    /**
     * Holds the FileStorage whose weekly reports are cleared.
     */
    public final FileStorage fileStorage;

    public ClearLegacyFlagsUpdate(Provider<UiStorage> sessionProvider, Provider<Storage> preferencesProvider, Feature feature, FileStorage fileStorage) {
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.feature = feature;
        this.fileStorage = fileStorage;
    }

    @Override
    public final void run() throws Exception {
        // The nudge key lives in the storage held by the UiStorage, not in the plain preferences
        // Storage read below.
        Storage storage = sessionProvider.get().storage;
        if (storage.contains("show_sphere_nudge_lorvitro")) {
            storage.remove("show_sphere_nudge_lorvitro");
        }
        Storage preferences = preferencesProvider.get();
        if (preferences.contains("IS_USER_FOLLOWING_WEEKLY_REPORT")) {
            preferences.remove("IS_USER_FOLLOWING_WEEKLY_REPORT");
        }
        feature.resetFlag("weekly_report");
        fileStorage.clearWeeklyReports();
    }
}
