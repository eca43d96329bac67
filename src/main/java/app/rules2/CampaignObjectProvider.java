/*
 * Campaign flavour of RuleEngineObjectProvider. Campaigns come from the given RuleSource, and
 * those that CampaignStorage reports as done are dropped while loading. The rule engine is reached
 * through applyRules.
 */
package app.rules2;

import app.campaign2.CampaignStorage;

import co.sylavik.shared.ruleengine.Campaign;
import co.sylavik.shared.ruleengine.RuleEngine;

import java.util.ArrayList;

import remoteconfig.RemoteConfig;

public final class CampaignObjectProvider extends RuleEngineObjectProvider<Campaign> {

    public final CampaignStorage filter;
    public final RuleEngine ruleEngine;

    public CampaignObjectProvider(RemoteConfig remoteConfig, RuleSource<Campaign> source, CampaignStorage filter, RuleEngine ruleEngine) {
        super(remoteConfig, source);
        this.filter = filter;
        this.ruleEngine = ruleEngine;
    }

    /**
     * The current campaigns, loaded on first use.
     */
    public final java.util.List<Campaign> getCampaigns() {
        return getObjects();
    }

    @Override
    public final void applyRules(ArrayList<Campaign> campaigns) {
        ruleEngine.applyCampaignRules(campaigns);
    }

    @Override
    public final boolean accepts(Campaign campaign) {
        return filter.isCampaignDone(campaign.getId());
    }
}
