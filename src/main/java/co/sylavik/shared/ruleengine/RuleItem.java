package co.sylavik.shared.ruleengine;

/**
 * A campaign or interaction of the rule engine, known by its id.
 */
public interface RuleItem {
    String getId();
}
