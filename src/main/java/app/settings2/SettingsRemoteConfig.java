package app.settings2;

import co.sylavik.shared.mvp.setting.data.model.SettingsConfigJson;
import remoteconfig.BaseConfigProvider;

public final class SettingsRemoteConfig extends BaseConfigProvider<SettingsConfigJson> {

	@Override
	public Class<SettingsConfigJson> getConfigClass() {
		return SettingsConfigJson.class;
	}

	@Override
	public String getRemoteConfigKey() {
		// Key under which remote config holds the JSON that is parsed into SettingsConfigJson.
		return "config_settings";
	}

	/** Reads the settings config from the remote config, as the other config providers do. */
	public SettingsRemoteConfig(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
		super(remoteConfig, jsonMapper);
	}
}
