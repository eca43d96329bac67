package app.skill;

import app.time.AppDateTime;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.enums.SkillGoalType;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Counts a habit's progress toward its skill goal, one record at a time. NORMAL counts every
 * record; UNIQUE_DAY and COMPLETION_RATE count each day once; STREAK and COMPLETION_RATE_STREAK
 * count days in a row and start again at 1 after a missed day.
 */
public final class SkillLevelStreakCalculator {
    private SkillLevelStreakCalculator() {
    }

    /** The count stored in the stat; a stat with no count yet gives 0. */
    public static int getCompletionCount(SkillGoalHabitStat habitStat, SkillGoalType type) {
        Integer count = habitStat.get(SkillGoalHabitStat.STREAK);
        return count == null ? 0 : count;
    }

    /**
     * The count after a record at doneDate, given the count so far and the date of the previous
     * record (null for the first one).
     */
    public static int nextStreakCount(DateTime doneDate, int count, DateTime previous, SkillGoalType type) {
        if (type == SkillGoalType.NORMAL) {
            return count + 1;
        }
        if (previous == null) {
            return 1;
        }
        AppDateTime.ensureInitialized();
        int days = Days.daysBetween(AppDateTime.startOfDay(previous), AppDateTime.startOfDay(doneDate)).getDays();
        if (days == 0) {
            // A second record on the same day counts once.
            return count;
        }
        if (type == SkillGoalType.STREAK || type == SkillGoalType.COMPLETION_RATE_STREAK) {
            return days == 1 ? count + 1 : 1;
        }
        return count + 1;
    }
}
