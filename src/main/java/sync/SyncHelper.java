package sync;

import co.sylavik.shared.data.DataChange;
import co.sylavik.shared.data.SyncRequest;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the screens that wait for a sync: the coaching screen (Listener) while it is started, and
 * the main tabs (SyncListener) until the sync they wait for has run.
 */
public class SyncHelper {

    /** Told that synced data changed. */
    public interface Listener {
        void onDataChanged(DataChange changedFlags);
    }

    /** Told that a sync request ran. */
    public interface SyncListener {
        void onSubscriptionUpdate(SyncRequest request);
    }

    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<SyncListener> syncListeners = new CopyOnWriteArraySet<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void addListener(SyncListener listener) {
        syncListeners.add(listener);
    }

    public void removeListener(SyncListener listener) {
        syncListeners.remove(listener);
    }

    /** Hands a sync request (e.g. a training just downloaded) on to the screens waiting for it. */
    public void submit(SyncRequest request) {
        for (SyncListener listener : syncListeners) {
            listener.onSubscriptionUpdate(request);
        }
    }
}
