/*
 * Five public final fields, assigned once by the constructor, so every holder reads the same
 * instances for as long as the object lives.
 */
package rules;

import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;

import remoteconfig.RemoteConfig;
import repository.UserActionRepository;
import ruleevents.RuleEventStore;

/**
 * Holds what the rule engine is set up with (app.factories.ServiceFactory3 builds it from its five
 * providers, in this order).
 */
public final class RuleEngineInitializer {
    public final RuleEngine ruleEngine;
    public final RemoteConfig remoteConfig;
    public final EngineContext engineContext;
    public final RuleEventStore ruleEventStore;
    public final UserActionRepository userActionRepository;

    /**
     * The five parameters have distinct types, so a misordered call fails to compile. No argument
     * is checked, so a null is stored in its field as is.
     */
    public RuleEngineInitializer(RuleEngine ruleEngine, RemoteConfig remoteConfig, EngineContext engineContext,
                                 RuleEventStore ruleEventStore, UserActionRepository userActionRepository) {
        this.ruleEngine = ruleEngine;
        this.remoteConfig = remoteConfig;
        this.engineContext = engineContext;
        this.ruleEventStore = ruleEventStore;
        this.userActionRepository = userActionRepository;
    }
}
