package app.streak.data;

import java.util.List;
import java.util.Optional;

/**
 * A loaded streak: the current streak length when there is one, and the days it covers
 * (app.dispatch6.TaskDispatcher copies both into the streak screen's state).
 */
public final class StreakInfo {
    public final Optional<Integer> currentStreak;
    public final List days;

    public StreakInfo(Optional<Integer> currentStreak, List days) {
        this.currentStreak = currentStreak;
        this.days = days;
    }

    public Optional<Integer> getCurrentStreak() {
        return currentStreak;
    }

    public List getDays() {
        return days;
    }
}
