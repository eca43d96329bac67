/*
 * Merges several config sources in list order, so earlier sources take priority for reads.
 * Listener and fetch calls go to every source, and key sets are merged.
 */
package app.remoteconfig;

import app.async.TaskContinuation;
import app.task.Task2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import remoteconfig.RemoteConfig;

public final class CompositeConfigSource extends BaseConfigSource {
    public final List<RemoteConfig> sources;

    public CompositeConfigSource(ArrayList<RemoteConfig> sources) {
        this.sources = sources;
    }

    @Override
    public final long getLastFetchTime() {
        // Takes the first time that is not -1, the "never fetched" value, and returns -1 when
        // every source reports -1. StoredConfigSource always reports -1, so it never decides this
        // value.
        return this.sources.stream().map(RemoteConfig::getLastFetchTime).filter(time -> time != -1L).findFirst().orElse(Long.valueOf(-1)).longValue();
    }

    @Override
    public final long getFetchTimeout() {
        // Takes the first timeout that is not zero, and returns 0 only when every source reports
        // 0.
        return this.sources.stream().map(RemoteConfig::getFetchTimeout).filter(timeout -> timeout != 0L).findFirst().orElse(Long.valueOf(0)).longValue();
    }

    @Override
    public final void addListener(RemoteConfig.RemoteConfigListener listener) {
        for (RemoteConfig source : this.sources) {
            source.addListener(listener);
        }
    }

    @Override
    public final Task2<Void> fetch() {
        return fetchAll(RemoteConfig::fetch);
    }

    @Override
    public final void removeListener(RemoteConfig.RemoteConfigListener listener) {
        for (RemoteConfig source : this.sources) {
            source.removeListener(listener);
        }
    }

    @Override
    public final String getString(String configId) {
        // The first source whose isEnabled accepts the key supplies the value. With [remote,
        // stored], a key held by both comes from remote, and a key held only by stored comes from
        // stored.
        for (RemoteConfig source : this.sources) {
            if (source.isEnabled(configId)) {
                return source.getString(configId);
            }
        }
        return null;
    }

    @Override
    public final Task2<Void> activate() {
        return fetchAll(RemoteConfig::activate);
    }

    // Stored defaults are not counted as keys.
    @Override
    public final boolean hasKey(String configId) {
        for (RemoteConfig source : this.sources) {
            // Because stored defaults are skipped, a key present only in a StoredConfigSource
            // still reports false here, although isEnabled reports true for it.
            if (!(source instanceof StoredConfigSource) && source.isEnabled(configId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set<String> getKeysByPrefix(String prefix) {
        // Each source's keys come from SwitchFunction case 0 and are collected into one set, so
        // duplicate keys across sources appear once.
        return (Set) this.sources.stream().flatMap(new SwitchFunction(prefix, 0)).collect(Collectors.toSet());
    }

    @Override
    public final Task2<Void> fetchAndActivate() {
        return fetchAll(RemoteConfig::fetchAndActivate);
    }

    @Override
    public final boolean isEnabled(String configId) {
        for (RemoteConfig source : this.sources) {
            if (source.isEnabled(configId)) {
                return true;
            }
        }
        return false;
    }

    // Runs the operation on every source and waits for all of them.
    public final Task2<Void> fetchAll(Function<RemoteConfig, Task2<Void>> fetchOp) {
        // The operation starts on every source immediately, and the resulting task list is given
        // both to whenAll and to the continuation.
        List list = this.sources.stream().map(fetchOp).collect(Collectors.toList());
        return Task2.whenAll(list).continueWith(new TaskContinuation(7, this, list));
    }
}
