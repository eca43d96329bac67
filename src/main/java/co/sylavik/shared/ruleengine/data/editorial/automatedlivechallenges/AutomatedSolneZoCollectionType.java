package co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges;

/**
 * Which live challenges an automated collection shows: open ones (joined included), upcoming
 * ones, or all.
 */
public enum AutomatedSolneZoCollectionType {
    OPEN,
    UPCOMING,
    ALL
}
