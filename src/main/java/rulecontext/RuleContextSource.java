package rulecontext;

/**
 * The source of the rule engine's context app.repository.ServiceFactory hands to
 * ruleeval.RuleEvaluator; no line of the program calls a member of it yet.
 */
public class RuleContextSource {
}
