package remoteconfig;

import app.storage.Storage;

import java.util.HashSet;
import java.util.Set;

/**
 * The config values kept on the device, by config id (the local source StoredConfigSource reads
 * without fetching).
 */
public class ConfigStorage {
    public final Storage storage;

    public ConfigStorage(Storage storage) {
        this.storage = storage;
    }

    /** The stored value of a config id, or null when none is stored. */
    public String getValue(String configId) {
        return storage.getString(configId, null);
    }

    /** The stored config ids that start with prefix. */
    public Set<String> getKeys(String prefix) {
        return new HashSet<String>(storage.getAllWithPrefix(prefix).keySet());
    }
}
