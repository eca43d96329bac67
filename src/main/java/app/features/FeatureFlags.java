package app.features;

import android.content.SharedPreferences;

import challenges.config.ChallengeRemoteConfig;

/** Flags kept in shared preferences, such as the per-content "first daily sync" markers. */
public class FeatureFlags {

    private final Store store;
    /** The challenges set up in the remote config (GetChallengeListUseCase reads their ids). */
    public final ChallengeRemoteConfig dataSource;

    public FeatureFlags(SharedPreferences preferences) {
        this(preferences, null);
    }

    public FeatureFlags(SharedPreferences preferences, ChallengeRemoteConfig dataSource) {
        this.store = new Store(preferences);
        this.dataSource = dataSource;
    }

    public Store getStore() {
        return store;
    }

    public void mark(String key) {
        store.mark(key);
    }

    /** Marks a content's first daily sync as done, under the key the restore also marks. */
    public void markFirstSyncDone(String contentId) {
        store.mark("firstDailySync_" + contentId);
    }

    /** Whether the flag was marked in the store. */
    public boolean isEnabled(String key) {
        return store.preferences.getBoolean(key, false);
    }

    /** The flag store: a key once marked reads as true. */
    public static final class Store {
        private final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void mark(String key) {
            preferences.edit().putBoolean(key, true).apply();
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }
    }
}
