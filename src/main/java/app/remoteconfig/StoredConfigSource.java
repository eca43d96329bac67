package app.remoteconfig;

import androidx.compose.ui.platform.b2_2;

import app.task.Task2;

import java.util.Set;

import remoteconfig.ConfigStorage;
import remoteconfig.RemoteConfig;

/**
 * Serves values from local ConfigStorage with no remote side. Fetch and activate return completed
 * tasks, listeners are ignored, and -1 and 0 mark "no fetch" and "no timeout", which
 * CompositeConfigSource skips.
 */
public final class StoredConfigSource extends BaseConfigSource {
    public final ConfigStorage storage;

    public StoredConfigSource(ConfigStorage storage) {
        this.storage = storage;
    }

    @Override
    public final long getLastFetchTime() {
        return -1L;
    }

    @Override
    public final long getFetchTimeout() {
        return 0L;
    }

    @Override
    public final void addListener(RemoteConfig.RemoteConfigListener listener) {
    }

    @Override
    public final Task2<Void> fetch() {
        return Task2.forResult(null);
    }

    @Override
    public final void removeListener(RemoteConfig.RemoteConfigListener listener) {
    }

    @Override
    public final String getString(String configId) {
        // Keys for this source come from storage.getKeys(prefix), and values come from
        // storage.getValue.
        return this.storage.getValue(configId);
    }

    @Override
    public final Task2<Void> activate() {
        return Task2.forResult(null);
    }

    @Override
    public final Set<String> getKeysByPrefix(String prefix) {
        return this.storage.getKeys(prefix);
    }

    @Override
    public final Task2<Void> fetchAndActivate() {
        return Task2.forResult(null);
    }

    @Override
    public final boolean isEnabled(String configId) {
        // A key counts as enabled according to b2_2.t0 of its stored value, so lookups that go
        // through isEnabled depend on that check.
        return b2_2.t0(getString(configId));
    }
}
