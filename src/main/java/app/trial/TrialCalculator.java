package app.trial;

/**
 * A type that app.dailycheck.FeatureServiceFactory uses; no line of the program calls a member of it yet.
 */
public class TrialCalculator {
}
