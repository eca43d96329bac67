package editorial3;

import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoCollectionConfig;

import remoteconfig.BaseConfigProvider;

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

    protected AutomatedChallengeCollectionConfigRemote() {
        super(null, null);
    }
}
