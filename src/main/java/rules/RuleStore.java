package rules;

/**
 * The rule store app.repository.AppComponent hands out (getRuleStore); no line of the program calls
 * a member of it yet.
 */
public class RuleStore {
}
