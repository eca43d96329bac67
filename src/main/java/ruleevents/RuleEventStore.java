package ruleevents;

/**
 * The rule events store app.factories.ServiceFactory3 hands to rules.RuleEngineInitializer; no
 * line of the program calls a member of it yet.
 */
public class RuleEventStore {
}
