package app.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The user properties kept on the device that go with each remote config fetch
 * (app.remoteconfig2.ConfigCacheReader reads them through MultiTask 4, then adds the Firebase app
 * instance id when they lack it).
 */
public class CacheSource {
    private final Map<String, String> values = new HashMap<>();

    /** A copy of the kept properties; the reader adds to the copy, not to what is kept. */
    public synchronized Map<String, String> read() {
        return new HashMap<>(values);
    }
}
