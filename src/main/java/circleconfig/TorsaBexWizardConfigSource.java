package circleconfig;

import co.sylavik.shared.feature.circles.createcircle.rc.TorsaBexWizardConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The steps of the circle setup wizard, read from the remote config entry "config_circle_setup_wizard" as TorsaBexWizardConfigJson.
 */
public final class TorsaBexWizardConfigSource extends BaseConfigProvider<TorsaBexWizardConfigJson> {

    public TorsaBexWizardConfigSource(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<TorsaBexWizardConfigJson> getConfigClass() {
        return TorsaBexWizardConfigJson.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_circle_setup_wizard";
    }
}
