/*
 * Keeps a trigger store, a rule engine and an analytics tracker in private final fields set once
 * by the constructor; the class declares no methods beyond it.
 */
package app.triggers;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class TriggerEvaluator {
    private final app.triggers.TriggerStore triggerStore;
    private final co.sylavik.shared.ruleengine.RuleEngine ruleEngine;
    private final app.analytics.AnalyticsTracker analyticsTracker;

    /**
     * Stores each argument as given, with no null checks.
     */
    public TriggerEvaluator(app.triggers.TriggerStore triggerStore, co.sylavik.shared.ruleengine.RuleEngine ruleEngine, app.analytics.AnalyticsTracker analyticsTracker) {
        this.triggerStore = triggerStore;
        this.ruleEngine = ruleEngine;
        this.analyticsTracker = analyticsTracker;
    }
}
