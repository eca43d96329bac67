/*
 * Reads one remote config entry as JSON, turns it into the subclass's config type, and caches the
 * result until a fetch reports new values. Subclasses give the key and the target class, and the
 * constructor registers the provider as a listener. getConfig decodes on the caller's thread and
 * getConfigAsync decodes inside a task. A generation counter, raised by onFetch, stops a decode
 * that started before a fetch from storing its result.
 */
package remoteconfig;

import androidx.compose.ui.platform.b2_2;

import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.JsonMapper;

import java.util.Optional;

public abstract class BaseConfigProvider<T> implements RemoteConfig.RemoteConfigListener, app.config.ConfigProvider<T> {
    private static final String TAG = "BaseConfigProvider";
    private T cache = null;
    private long generation = 0;
    private final RemoteConfig remoteConfig;
    private final JsonMapper jsonMapper;

    public abstract Class<T> getConfigClass();

    public abstract String getRemoteConfigKey();

    public BaseConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper2) {
        this.remoteConfig = remoteConfig;
        this.jsonMapper = jsonMapper2;
        remoteConfig.addListener(this);
    }

    public synchronized Optional<T> getConfig() {
        T temp = this.cache;
        if (temp != null) {
            return Optional.of(temp);
        }
        String config = this.remoteConfig.getString(getRemoteConfigKey());
        if (b2_2.v0(config)) {
            Ln.i(TAG, "Entry not available in RC: %s", new Object[]{getRemoteConfigKey()});
            return Optional.empty();
        }
        // A failed or null decode is not cached, so the next call reads and decodes the entry
        // again.
        Optional<T> config2 = deserializeConfig(config);
        if (config2.isPresent()) {
            T config3 = config2.get();
            this.cache = config3;
            onRemoteConfigCacheUpdated(config3);
        }
        return config2;
    }

    /**
     * Hook called with each newly cached value while the instance lock is held; it does nothing by
     * default.
     */
    public void onRemoteConfigCacheUpdated(T t) {
    }

    public synchronized Task2<Optional<T>> getConfigAsync() {
        T temp = this.cache;
        if (temp != null) {
            return Task2.forResult(Optional.of(temp));
        }
        String config = this.remoteConfig.getString(getRemoteConfigKey());
        if (b2_2.v0(config)) {
            Ln.i(TAG, "Entry not available in RC: %s", new Object[]{getRemoteConfigKey()});
            return Task2.forResult(Optional.empty());
        }
        // Captures the generation before decoding. For example, if 3 is captured and onFetch
        // raises it to 4 before the task runs, the decoded value is still returned but is not
        // cached.
        long gen = this.generation;
        return Task2.call(() -> deserializeAndCache(config, gen));
    }

    private Optional<T> deserializeConfig(String rcValue) {
        try {
            return Optional.ofNullable(this.jsonMapper.fromJson(rcValue, getConfigClass()));
        } catch (Exception ex) {
            Ln.wtf(TAG, ex, "Config cannot be deserialized: %s", new Object[]{getRemoteConfigKey()});
            return Optional.empty();
        }
    }

    private synchronized Optional<T> deserializeAndCache(String rcValue, long gen) {
        Optional<T> config = deserializeConfig(rcValue);
        if (config.isPresent() && gen == this.generation) {
            T config2 = config.get();
            this.cache = config2;
            onRemoteConfigCacheUpdated(config2);
        }
        return config;
    }

    /**
     * Passes the current generation, so a successful decode through this overload is always
     * cached.
     */
    public synchronized Optional<T> deserializeAndCache(String rcValue) {
        return deserializeAndCache(rcValue, this.generation);
    }

    @Override
    public synchronized void onFetch(boolean updated) {
        // Only a fetch that reports updated values clears the cache and starts a new generation.
        if (updated) {
            this.cache = null;
            this.generation++;
        }
    }
}
