package update;

import java.util.Map;
import java.util.TreeMap;

import co.sylavik.shared.Ln;

/**
 * Runs the updates registered for the versions between the one that last ran and the current one,
 * oldest first, then stores the current version. A fresh install runs none.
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
                    entry.getValue().apply();
                }
            }
        }
        if (lastVersion != currentVersion) {
            manager.write(currentVersion);
        }
    }
}
