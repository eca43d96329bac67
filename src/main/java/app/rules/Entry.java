package app.rules;

/**
 * An item of a rule list.
 */
public interface Entry {
}
