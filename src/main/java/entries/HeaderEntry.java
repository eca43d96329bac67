package entries;

/**
 * A header among the entries of a rule list; SwitchPredicate(9) picks it out of the entries.
 */
public class HeaderEntry implements app.rules.Entry {
}
