/*
 * Binds one remote-config key to the AutomatedSolneZoCollectionConfig class through two overrides
 * and passes the RemoteConfig and JsonMapper to BaseConfigProvider. The resolver reads the result
 * through getConfig as an Optional, and an empty one makes it build an index with no configs.
 */
package editorial3;

import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoCollectionConfig;

import co.sylavik.shared.util.JsonMapper;
import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * Provides AutomatedSolneZoCollectionConfig read from the remote config under
 * "config_automated_live_challenges". AutomatedChallengeCardResolver builds its snapshot from
 * this.
 */
public final class AutomatedChallengeCollectionConfigRemote extends BaseConfigProvider<AutomatedSolneZoCollectionConfig> {

    @Override
    public final Class<AutomatedSolneZoCollectionConfig> getConfigClass() {
        return AutomatedSolneZoCollectionConfig.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_automated_live_challenges";
    }

    public AutomatedChallengeCollectionConfigRemote(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }
}
