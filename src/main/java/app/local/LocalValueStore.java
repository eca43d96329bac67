package app.local;

import app.repository.ValueStore;

/**
 * The store of the pending notifications made on this device (HybridDataSource's local side; the
 * backend's go to NotificationStore).
 */
public interface LocalValueStore extends ValueStore {
}
