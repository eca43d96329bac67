package app.remoteconfig;

import java.util.Set;

import app.task.Task2;

import remoteconfig.RemoteConfig;

/**
 * Forwards every RemoteConfig call except the string reads to one wrapped source. Because the
 * forwarding methods are final, a subclass can only change how values are read.
 */
public abstract class DelegatingConfigSource extends BaseConfigSource {
    public final RemoteConfig source;

    public DelegatingConfigSource(RemoteConfig source) {
        this.source = source;
    }

    @Override
    public final long getLastFetchTime() {
        return this.source.getLastFetchTime();
    }

    @Override
    public final long getFetchTimeout() {
        return this.source.getFetchTimeout();
    }

    @Override
    public final void addListener(RemoteConfig.RemoteConfigListener listener) {
        this.source.addListener(listener);
    }

    @Override
    public final Task2<Void> fetch() {
        return this.source.fetch();
    }

    @Override
    public final void removeListener(RemoteConfig.RemoteConfigListener listener) {
        this.source.removeListener(listener);
    }

    @Override
    public final Task2<Void> activate() {
        return this.source.activate();
    }

    @Override
    public final boolean hasKey(String configId) {
        // Replaces BaseConfigSource's isEnabled-based check with the wrapped source's own hasKey
        // answer.
        return this.source.hasKey(configId);
    }

    @Override
    public final Set<String> getKeysByPrefix(String prefix) {
        return this.source.getKeysByPrefix(prefix);
    }

    @Override
    public final Task2<Void> fetchAndActivate() {
        return this.source.fetchAndActivate();
    }

    @Override
    public final boolean isEnabled(String configId) {
        return this.source.isEnabled(configId);
    }
}
