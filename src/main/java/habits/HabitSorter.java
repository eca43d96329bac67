package habits;

import app.time.Clock;

import co.sylavik.shared.data.UserHabit;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Picks the habits of a ritual that are still to do on a day: neither done nor skipped since the
 * start of that day.
 */
public final class HabitSorter {
    public final Clock clock;

    public HabitSorter(Clock clock) {
        this.clock = clock;
    }

    public List<UserHabit> selectInProgress(List<UserHabit> habits, DateTime now) {
        DateTime dayStart = now.withTimeAtStartOfDay();
        List<UserHabit> result = new ArrayList<>();
        for (UserHabit habit : habits) {
            DateTime lastDone = habit.getLastDone();
            DateTime lastSkip = habit.getLastSkip();
            boolean done = lastDone != null && !lastDone.isBefore(dayStart);
            boolean skipped = lastSkip != null && !lastSkip.isBefore(dayStart);
            if (!done && !skipped) {
                result.add(habit);
            }
        }
        return result;
    }
}
