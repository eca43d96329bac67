package state;

/**
 * The rule state that app.rules.InterstitialRules holds (no member of it is called).
 */
public final class RuleState {
}
