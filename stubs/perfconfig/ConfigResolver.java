// Stand-in for Firebase Performance's ConfigResolver (a renamed package of the shipped build): the
// remote values (none reach this build, so each read gives its default) and the device cache the
// resolved values are kept in, in memory.
package perfconfig;

import java.util.HashMap;
import java.util.Map;

import perfutil.Optional;

public final class ConfigResolver {
    private static ConfigResolver instance;

    public final RemoteValues remoteConfigManager = new RemoteValues();
    public final DeviceCache deviceCacheManager = new DeviceCache();

    public static synchronized ConfigResolver getInstance() {
        if (instance == null) {
            instance = new ConfigResolver();
        }
        return instance;
    }

    public Optional<String> getDeviceCacheString(LogSourceName flag) {
        return deviceCacheManager.getString(flag.getDeviceCacheFlag());
    }

    public static final class RemoteValues {
        public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
            return defaultValue;
        }
    }

    public static final class DeviceCache {
        private final Map<String, String> values = new HashMap<>();

        public synchronized void setValue(String key, String value) {
            values.put(key, value);
        }

        synchronized Optional<String> getString(String key) {
            String value = values.get(key);
            return value == null ? Optional.absent() : Optional.of(value);
        }
    }
}
