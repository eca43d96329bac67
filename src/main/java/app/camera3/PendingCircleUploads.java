package app.camera3;

import app.circles2.CircleJoinMapper;

import circles2.CircleStore;

import storage.SettingsStore;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Circles created or changed while their upload is pending, by local id
 * (app.camera2.DispatchingCallback 3: once the server answers with the circle, it is mapped and
 * cached and the pending entry is deleted).
 */
public final class PendingCircleUploads {
    public final SettingsStore settingsStore;
    public final CircleJoinMapper circleMapper;
    public final CircleStore circleStore;
    public final PendingCircles pendingCircles = new PendingCircles();

    public PendingCircleUploads(SettingsStore settingsStore, CircleJoinMapper circleMapper, CircleStore circleStore) {
        this.settingsStore = settingsStore;
        this.circleMapper = circleMapper;
        this.circleStore = circleStore;
    }

    /** The local ids whose upload has not been answered yet. */
    public static final class PendingCircles {
        private final Set<String> localIds = ConcurrentHashMap.newKeySet();

        public void add(String localId) {
            localIds.add(localId);
        }

        public boolean contains(String localId) {
            return localIds.contains(localId);
        }

        public void delete(String localId) {
            localIds.remove(localId);
        }
    }
}
