package co.sylavik.shared.ruleengine;

/**
 * A type that app.factories2.DependencyFactory uses; no line of the program calls a member of it yet.
 */
public class RuleKeywordResolver {
}
