package co.sylavik.shared.ruleengine;

/**
 * Gives the rule engine's context to the rule checkers (app.factories.ServiceFactory2, case 24, 25
 * and the default); no line of the program calls a member of it yet.
 */
public class RuleEngineContextProvider {
}
