package rules;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class RuleEvaluator {
    private final Object dependency;
    private final Object userProperties;
    private final Object clock;
    private final Object ruleStorage;
    private final Object ruleLoader;
    private final Object conditionEvaluator;

    public RuleEvaluator(Object dependency, Object userProperties, Object clock) {
        this.dependency = dependency;
        this.userProperties = userProperties;
        this.clock = clock;
        this.ruleStorage = null;
        this.ruleLoader = null;
        this.conditionEvaluator = null;
    }

    /**
     * The form app.factories.ServiceFactory2 builds: the remote config, the rule store, the
     * condition evaluator and the rule loader, kept as given.
     */
    public RuleEvaluator(Object remoteConfig, Object ruleStorage, Object conditionEvaluator, Object ruleLoader) {
        this.dependency = remoteConfig;
        this.userProperties = null;
        this.conditionEvaluator = conditionEvaluator;
        this.clock = null;
        this.ruleStorage = ruleStorage;
        this.ruleLoader = ruleLoader;
    }
}

