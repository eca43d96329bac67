package tutorialconfig;

import co.sylavik.shared.feature.tutorial.data.model.TutorialConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * One tutorial steps config from the remote config, under the key the registry names
 * ("config_tutorial_steps", a priority config, or "config_primary_actions").
 */
public final class TutorialConfigProvider extends BaseConfigProvider<TutorialConfigJson> {
    public final String key;

    public TutorialConfigProvider(RemoteConfig configSource, JsonMapper deserializer, String key) {
        super(configSource, deserializer);
        this.key = key;
    }

    @Override
    public Class<TutorialConfigJson> getConfigClass() {
        return TutorialConfigJson.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return key;
    }
}
