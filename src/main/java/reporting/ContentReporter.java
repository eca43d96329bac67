package reporting;

/**
 * Reports onboarding content problems; the onboarding presenter holds one and no line of the
 * program calls a member of it yet.
 */
public class ContentReporter {
}
