package state;

/**
 * The user's state that app.rules.RuleContext groups with the rule source and time (no member of
 * it is called).
 */
public final class UserState {
}
