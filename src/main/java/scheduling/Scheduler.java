package scheduling;

/**
 * The scheduler that app.rules.InterstitialRules holds (no member of it is called).
 */
public final class Scheduler {
}
