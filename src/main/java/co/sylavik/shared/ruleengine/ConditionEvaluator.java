package co.sylavik.shared.ruleengine;

/**
 * Evaluates the rules' conditions for the rule evaluator (app.factories.ServiceFactory2, case 4);
 * no line of the program calls a member of it yet.
 */
public class ConditionEvaluator {
}
