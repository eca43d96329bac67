package streaks;

/**
 * A type that app.injection.ActivityComponentImpl (streakCalculatorProvider) binds; no line of the program calls a member of it yet.
 */
public class StreakCalculator {
}

