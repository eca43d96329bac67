package update;

import app.storage.Storage;

/**
 * Keeps the version code of the app that last ran, so that updates run once per upgrade. It is the
 * default storage's "appVersion" (as AppVersionQueries stores it), so a backup carries it and a
 * restore reads it.
 */
public final class AppUpdateManager {
    public static final String KEY_LAST_VERSION = "appVersion";
    /** No version stored yet: a fresh install. */
    public static final int NONE = -1;

    public final Storage preferences;
    public int lastVersion = NONE;

    public AppUpdateManager(Storage preferences) {
        this.preferences = preferences;
    }

    /** Loads the stored version code. */
    public void read() {
        lastVersion = preferences.getInt(KEY_LAST_VERSION, NONE);
    }

    public void write(int versionCode) {
        lastVersion = versionCode;
        preferences.putInt(KEY_LAST_VERSION, versionCode);
    }
}
