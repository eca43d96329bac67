package repository;

/**
 * The rule repository that app.rules.InterstitialRules holds (no member of it is called).
 */
public final class RuleRepository {
}
