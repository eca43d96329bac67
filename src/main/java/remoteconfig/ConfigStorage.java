package remoteconfig;

import app.storage.Storage;

import java.util.HashSet;
import java.util.Map;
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

    /**
     * The stored config ids that start with prefix: the keys holding a text, as config values are;
     * the storage also keeps the user's numbers and flags (the first app version, premium).
     */
    public Set<String> getKeys(String prefix) {
        Set<String> keys = new HashSet<String>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) storage.getAllWithPrefix(prefix)).entrySet()) {
            if (entry.getValue() instanceof String) {
                keys.add((String) entry.getKey());
            }
        }
        return keys;
    }
}
