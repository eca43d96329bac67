package app.schedule;

import co.sylavik.shared.data.UserHabit;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Keeps the user habits that are scheduled on a day. A habit with a valid-until date (a one-day
 * to-do habit) is kept only up to the day of that date; the others are kept every day.
 */
public class Scheduler {
    public ArrayList<UserHabit> filter(List<UserHabit> habits, DateTime day) {
        long dayStart = day.withTimeAtStartOfDay().getMillis();
        ArrayList<UserHabit> result = new ArrayList<>(habits.size());
        for (UserHabit habit : habits) {
            Long validUntil = habit.get(UserHabit.validUntilDateColumn);
            if (validUntil == null || new DateTime(validUntil).withTimeAtStartOfDay().getMillis() >= dayStart) {
                result.add(habit);
            }
        }
        return result;
    }
}
