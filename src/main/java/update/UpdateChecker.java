package update;

import java.util.Map;
import java.util.TreeMap;

import app.updates.AppUpdate;

import co.sylavik.shared.Ln;

/**
 * Runs the updates registered for the versions between the one that last ran and the current one,
 * oldest first, then stores the current version. A fresh install runs none; an update that fails
 * is logged and the others still run.
 */
public final class UpdateChecker {
    private static final String TAG = "UpdateChecker";

    public final AppUpdateManager manager;

    public UpdateChecker(AppUpdateManager manager) {
        this.manager = manager;
    }

    public void register(int currentVersion, Map<Integer, AppUpdate> updates) {
        int lastVersion = manager.lastVersion;
        if (lastVersion != AppUpdateManager.NONE && lastVersion < currentVersion) {
            for (Map.Entry<Integer, AppUpdate> entry : new TreeMap<>(updates).entrySet()) {
                if (entry.getKey() > lastVersion && entry.getKey() <= currentVersion) {
                    Ln.i(TAG, "Running update for version " + entry.getKey());
                    try {
                        entry.getValue().apply();
                    } catch (Exception e) {
                        Ln.e(TAG, e, "Update for version " + entry.getKey() + " failed");
                    }
                }
            }
        }
        if (lastVersion != currentVersion) {
            manager.write(currentVersion);
        }
    }
}
