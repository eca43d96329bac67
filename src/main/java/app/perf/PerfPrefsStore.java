/*
 * Writes performance-related values into SharedPreferences, which are created lazily from the
 * Firebase app's application context. Preference setup is handed to an executor. Each put method
 * first starts that setup if needed and then skips its write if prefs is still null. Values are
 * saved with apply, so writes return before they reach disk.
 */
package app.perf;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

import firebasecore.CoreApp;
import perflog.Logger;

public final class PerfPrefsStore {
    public static final Logger LOGGER = Logger.getInstance();
    public static PerfPrefsStore instance = null;

    /**
     * Volatile because it is filled on the executor thread and read by callers on other threads;
     * it stays null until setup finishes.
     */
    public volatile SharedPreferences prefs;
    public final ExecutorService executor;

    public PerfPrefsStore(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * The first getInstance call is only a probe: if it throws IllegalStateException, no app
     * exists yet and null is returned. Otherwise the instance is fetched again and checked not to
     * be deleted before its application context is read.
     */
    public static Context getAppContext() {
        // Returns null while the app instance is not available yet.
        try {
            CoreApp.getInstance();
        } catch (IllegalStateException ignored) {
            return null;
        }
        CoreApp firebaseApp = CoreApp.getInstance();
        firebaseApp.checkNotDeleted();
        return firebaseApp.applicationContext;
    }

    /**
     * Synchronized so concurrent callers share the null check. A null context, or prefs already
     * set, makes this a no-op. The setup runs on the executor, so several calls made before it
     * completes can each submit it again.
     */
    public final synchronized void initPrefs(Context context) {
        if (this.prefs == null && context != null) {
            // The preferences are set up on the executor.
            executor.execute(new com.facebook.login.r_2(9, this, context));
        }
    }

    /**
     * Takes the value before the key, unlike the other put methods.
     */
    public final void putLong(long value, String key) {
        // initPrefs only submits the setup, so on the re-check prefs is non-null only if the
        // executor has already finished it; otherwise the write is dropped, not queued.
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void putDouble(String key, double value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // Stores the double as its raw IEEE 754 bits in a long slot; for example, 1.0 becomes
        // 4607182418800017408. Read it back with getLong and Double.longBitsToDouble.
        this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString(String key, String value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // A null value removes the key instead of storing anything.
        if (value == null) {
            this.prefs.edit().remove(key).apply();
            return;
        }
        this.prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putBoolean(key, value).apply();
    }
}
