/*
 * Serves the static feed from remote config: BaseConfigProvider, given the remote config and the
 * JSON mapper, looks up a StaticFeedConfig under config_static_feed, which loadFeed reads through
 * getConfig. isEnabled is checked on its own and does not consult the config.
 */
package app.feed;

import content.ContentItem;
import app.staticfeed.StaticFeedConfig;
import app.storage.BooleanPreference;
import app.task.Task2;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;
import co.sylavik.shared.util.JsonMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

public final class StaticFeedUseCase extends BaseConfigProvider<StaticFeedConfig> {
    public final Feature feature;
    public final BooleanPreference networkState;

    public StaticFeedUseCase(RemoteConfig remoteConfig, JsonMapper jsonMapper, Feature feature, BooleanPreference networkState, PostDataMapper postDataMapper) {
        super(remoteConfig, jsonMapper);
        this.feature = feature;
        this.networkState = networkState;
    }

    @Override
    public final Class<StaticFeedConfig> getConfigClass() {
        return StaticFeedConfig.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_static_feed";
    }

    /**
     * True only when the networkState preference is false and the journey_feed_disabled flag
     * evaluates to false; either one being true turns the feed off.
     */
    public final boolean isEnabled() {
        return !networkState.getValue() && !feature.evaluateFlag("journey_feed_disabled");
    }

    public final Task2<List<ContentItem>> loadFeed() {
        Optional<StaticFeedConfig> config = this.getConfig();
        if (config.isPresent()) {
            // A present config always ends in a NullPointerException.
            new ArrayList<ContentItem>();
            config.get().getClass();
            throw null;
        }
        // Without a config the task wraps Collections.emptyList(), which is immutable, so callers
        // cannot add items to it.
        return Task2.forResult(Collections.emptyList());
    }
}
