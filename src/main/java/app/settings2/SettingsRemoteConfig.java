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

	/**
	 * Protected, so it can only be created from this package or a subclass.
	 */
	protected SettingsRemoteConfig() {
		super(null, null);
	}
}
