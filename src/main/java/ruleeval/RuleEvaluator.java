package ruleeval;

import co.sylavik.shared.ruleengine.RuleEngine;
import rulecontext.RuleContextSource;

/**
 * Built by app.repository.ServiceFactory (case 24) from the rule context source and the rule
 * engine; no line of the program calls a member of it yet.
 */
public final class RuleEvaluator {
    public final RuleContextSource contextSource;
    public final RuleEngine ruleEngine;

    public RuleEvaluator(RuleContextSource contextSource, RuleEngine ruleEngine) {
        this.contextSource = contextSource;
        this.ruleEngine = ruleEngine;
    }
}
