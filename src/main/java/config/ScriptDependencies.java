/*
 * Holds the three collaborators that TransformingConfig needs: the context provider, the Clock
 * whose now() dates each run, and the rule engine that executes scripts.
 */
package config;

import app.time.Clock;

import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;

public final class ScriptDependencies {

    public final EngineContext ruleEngineProvider;
    public final Clock scriptEngine;
    public final RuleEngine ruleEngine;

    public ScriptDependencies(
            EngineContext ruleEngineProvider,
            Clock scriptEngine,
            RuleEngine ruleEngine) {
        this.ruleEngineProvider = ruleEngineProvider;
        this.scriptEngine = scriptEngine;
        this.ruleEngine = ruleEngine;
    }

}
