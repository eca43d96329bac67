package remindertime;

/**
 * Source of the rule engine's random reminder times. The default namespace resolves it before it
 * draws the day's hour and minute from a generator seeded with the day of the year.
 */
public final class RandomReminderTimeProvider {
    public RandomReminderTimeProvider() {
    }
}
