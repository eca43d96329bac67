/*
 * Binds the coaching series player settings to BaseConfigProvider: the remote config key
 * config_coaching_series_player and the CoachingConfig class, with the RemoteConfig and JsonMapper
 * passed straight to the base.
 */
package app.coaching2;

import co.sylavik.shared.data.CoachingConfig;

import co.sylavik.shared.util.JsonMapper;
import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

public final class GarviDexPlayerConfig extends BaseConfigProvider<CoachingConfig> {
  @Override
  public Class<CoachingConfig> getConfigClass() {
    return CoachingConfig.class;
  }

  @Override
  public String getRemoteConfigKey() {
    return "config_coaching_series_player";
  }

  public GarviDexPlayerConfig(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
    super(remoteConfig, jsonMapper);
  }
}
