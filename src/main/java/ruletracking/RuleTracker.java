package ruletracking;

import app.analytics.AnalyticsTracker;
import rules.RuleStore;

/**
 * Built by app.repository.ServiceFactory (case 16) from the rule store and the analytics tracker;
 * no line of the program calls a member of it yet.
 */
public final class RuleTracker {
    public final RuleStore ruleStore;
    public final AnalyticsTracker analyticsTracker;

    public RuleTracker(RuleStore ruleStore, AnalyticsTracker analyticsTracker) {
        this.ruleStore = ruleStore;
        this.analyticsTracker = analyticsTracker;
    }
}
