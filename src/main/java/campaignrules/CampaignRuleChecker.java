package campaignrules;

import app.campaign2.CampaignStorage;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.RuleEngineContextProvider;
import remoteconfig.RemoteConfig;

/**
 * Built by app.factories.ServiceFactory2 (its default case) from the values it is given; no line
 * of the program calls a member of it yet.
 */
public final class CampaignRuleChecker {
    public final RuleEngine ruleEngine;
    public final RemoteConfig remoteConfig;
    public final RuleEngineContextProvider contextProvider;
    public final CampaignStorage campaignStorage;

    public CampaignRuleChecker(RuleEngine ruleEngine, RemoteConfig remoteConfig, RuleEngineContextProvider contextProvider, CampaignStorage campaignStorage) {
        this.ruleEngine = ruleEngine;
        this.remoteConfig = remoteConfig;
        this.contextProvider = contextProvider;
        this.campaignStorage = campaignStorage;
    }
}
