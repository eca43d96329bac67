package update;

import android.content.SharedPreferences;

/**
 * Keeps the version code of the app that last ran, so that updates run once per upgrade.
 */
public final class AppUpdateManager {
    static final String KEY_LAST_VERSION = "appUpdate_lastVersionCode";
    /** No version stored yet: a fresh install. */
    public static final int NONE = -1;

    public final SharedPreferences preferences;
    public int lastVersion = NONE;

    public AppUpdateManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Loads the stored version code. */
    public void read() {
        lastVersion = preferences.getInt(KEY_LAST_VERSION, NONE);
    }

    public void write(int versionCode) {
        lastVersion = versionCode;
        preferences.edit().putInt(KEY_LAST_VERSION, versionCode).apply();
    }
}
