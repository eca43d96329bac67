/*
 * Exercises StreakRepository.reset over the days missed since the last awarded one. A helper
 * stores a single AWARDED record some days back, marks a current streak of 1 and writes a freeze
 * budget into the repository's preferences. Each test then resets and reads the per-day records,
 * the completed count and the index.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.injection.AppComponentImpl;
import app.streak2.StreakRecord;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.enums.StreakState;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Streaks: missed days are frozen while freezes last; a gap left over breaks the streak. */
@RunWith(RobolectricTestRunner.class)
public class StreakRepositoryTest {

    private static StreakRepository streakWithLastDayAwarded(int daysAgo, int freezes) {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        StreakRepository streak = (StreakRepository) component.sessionRepositoryProvider.get();
        StreakRecord record = new StreakRecord();
        // Pinned to 09:00 of the day daysAgo back, so the record falls inside that calendar day at
        // whatever hour the test runs.
        record.set(StreakRecord.DATE, DateTime.now().minusDays(daysAgo).withTimeAtStartOfDay().plusHours(9).getMillis());
        record.set(StreakRecord.STREAK_STATE, StreakState.AWARDED.name());
        streak.saveStreak(record);
        streak.updateCurrentStreak(1);
        // The freeze budget goes in last, under totalAvailableFreeze, after the save and the
        // streak update.
        streak.preferences.putInt("totalAvailableFreeze", freezes);
        return streak;
    }

    @Test
    public void enoughFreezesCoverEveryMissedDay() {
        // Awarded three days ago leaves two missed days, two and one days back, and two freezes
        // cover both.
        StreakRepository streak = streakWithLastDayAwarded(3, 2);
        assertTrue(streak.isComplete());

        streak.reset();

        assertEquals(StreakState.FROZEN, streak.findStreakForDay(DateTime.now().minusDays(1)).getStreakState());
        assertEquals(StreakState.FROZEN, streak.findStreakForDay(DateTime.now().minusDays(2)).getStreakState());
        assertEquals(0, streak.getCompletedCount());
        // Frozen days keep the run unbroken without adding to it.
        assertEquals(1, streak.getIndex());
    }

    @Test
    public void tooFewFreezesBreakTheStreak() {
        // Two missed days but one freeze: the test expects the older day frozen, the nearer one
        // left without a record, and the index back to 0.
        StreakRepository streak = streakWithLastDayAwarded(3, 1);

        streak.reset();

        assertEquals(StreakState.FROZEN, streak.findStreakForDay(DateTime.now().minusDays(2)).getStreakState());
        assertEquals(null, streak.findStreakForDay(DateTime.now().minusDays(1)));
        assertEquals(0, streak.getIndex());
    }
}
