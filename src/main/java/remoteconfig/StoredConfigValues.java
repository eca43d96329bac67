package remoteconfig;

import app.storage.Storage;

/**
 * The stored config values remoteconfig.AppComponent hands to its stored config source.
 */
public class StoredConfigValues extends ConfigStorage {
    public StoredConfigValues(Storage storage) {
        super(storage);
    }
}
