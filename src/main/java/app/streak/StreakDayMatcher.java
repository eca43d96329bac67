package app.streak;

import app.streak.model.StreakDay;

import java.util.Optional;

/**
 * Tests a streak day against a number of completions (the day's trophy level, as the month
 * calendar reads it); the streak counter picks its icon with it.
 */
public final class StreakDayMatcher {

    private StreakDayMatcher() {
    }

    /** True when the day is present and its trophy level is exactly count. */
    public static boolean hasCompletionCount(Optional<StreakDay> day, int count) {
        return day.isPresent() && day.get().getTrophyLevel() == count;
    }
}
