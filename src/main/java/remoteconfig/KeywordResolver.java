package remoteconfig;

import app.storage.Storage;

/**
 * The stored config values remoteconfig.AppComponent hands to its stored config source.
 */
public class KeywordResolver extends ConfigStorage {
    public KeywordResolver(Storage storage) {
        super(storage);
    }
}
