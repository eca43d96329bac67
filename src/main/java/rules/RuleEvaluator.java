package rules;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class RuleEvaluator {
    private final Object dependency;
    private final Object userProperties;
    private final Object clock;

    public RuleEvaluator(Object dependency, Object userProperties, Object clock) {
        this.dependency = dependency;
        this.userProperties = userProperties;
        this.clock = clock;
    }
}

