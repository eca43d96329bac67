package popup;

import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.RuleEngineContextProvider;
import remoteconfig.RemoteConfig;
import scheduling.BackgroundScheduler;

/**
 * Built by app.factories.ServiceFactory2 (case 25) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class PopupRuleChecker {
    public final RemoteConfig remoteConfig;
    public final BackgroundScheduler backgroundScheduler;
    public final RuleEngine ruleEngine;
    public final RuleEngineContextProvider contextProvider;

    public PopupRuleChecker(RemoteConfig remoteConfig, BackgroundScheduler backgroundScheduler, RuleEngine ruleEngine, RuleEngineContextProvider contextProvider) {
        this.remoteConfig = remoteConfig;
        this.backgroundScheduler = backgroundScheduler;
        this.ruleEngine = ruleEngine;
        this.contextProvider = contextProvider;
    }
}
