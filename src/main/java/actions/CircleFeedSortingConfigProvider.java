/*
 * Tells BaseConfigProvider which remote config key and which class to use for circle feed sorting
 * settings. Both hooks return constants, and the remote config and JSON mapper go to the base
 * class unchanged.
 */
package actions;

import co.sylavik.shared.feature.circles.mvp.feed.CircleFeedSortingConfig;
import co.sylavik.shared.util.JsonMapper;
import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

public final class CircleFeedSortingConfigProvider extends BaseConfigProvider<CircleFeedSortingConfig> {
	public CircleFeedSortingConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
		super(remoteConfig, jsonMapper);
	}

	@Override
	public final Class<CircleFeedSortingConfig> getConfigClass() {
		return CircleFeedSortingConfig.class;
	}

	@Override
	public final String getRemoteConfigKey() {
		return "config_circle_feed_sorting";
	}
}
