/*
 * Bundles the remote config, the rule engine and an engine context into one object, set once in
 * the constructor and exposed as final fields.
 */
package app.congrat;

import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import remoteconfig.RemoteConfig;

public final class CongratDependencies {
    public final RuleEngine ruleEngine;
    public final RemoteConfig config;
    public final EngineContext triggerSource;

    /**
     * The arguments come config first and engine second, which is not the order of the fields.
     */
    public CongratDependencies(RemoteConfig config, RuleEngine ruleEngine, EngineContext triggerSource) {
        this.ruleEngine = ruleEngine;
        this.config = config;
        this.triggerSource = triggerSource;
    }
}
