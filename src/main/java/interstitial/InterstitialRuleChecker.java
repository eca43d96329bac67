package interstitial;

import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.RuleEngineContextProvider;
import remoteconfig.RemoteConfig;
import scheduling.BackgroundScheduler;

/**
 * Built by app.factories.ServiceFactory2 (case 24) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class InterstitialRuleChecker {
    public final RemoteConfig remoteConfig;
    public final BackgroundScheduler backgroundScheduler;
    public final RuleEngine ruleEngine;
    public final RuleEngineContextProvider contextProvider;

    public InterstitialRuleChecker(RemoteConfig remoteConfig, BackgroundScheduler backgroundScheduler, RuleEngine ruleEngine, RuleEngineContextProvider contextProvider) {
        this.remoteConfig = remoteConfig;
        this.backgroundScheduler = backgroundScheduler;
        this.ruleEngine = ruleEngine;
        this.contextProvider = contextProvider;
    }
}
