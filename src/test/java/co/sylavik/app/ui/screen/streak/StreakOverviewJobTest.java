package co.sylavik.app.ui.screen.streak;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.injection.AppComponentImpl;
import app.repository.StreakRepository;
import app.streak2.StreakRecord;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.enums.StreakState;
import streakmodel.StreakStateValue;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11, streaks: the streak overview, opened by its deeplink, loads the stored streak's length. */
@RunWith(RobolectricTestRunner.class)
public class StreakOverviewJobTest {

    /**
     * A presenter's state update made off the main thread waits for its post there: the post runs
     * before the test ends, so no thread of the shared background pool is left waiting for good.
     */
    @org.junit.After
    public void letPendingStateUpdatesRun() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheStoredStreak() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        StreakRepository streak = (StreakRepository) component.sessionRepositoryProvider.get();
        StreakRecord today = new StreakRecord();
        today.set(StreakRecord.DATE, DateTime.now().withTimeAtStartOfDay().plusHours(9).getMillis());
        today.set(StreakRecord.STREAK_STATE, StreakState.AWARDED.name());
        streak.saveStreak(today);
        streak.updateCurrentStreak(3);

        StreakOverviewActivity activity = Robolectric.buildActivity(StreakOverviewActivity.class,
                StreakOverviewActivity.DeeplinkIntents.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        StreakStateValue state = (StreakStateValue) activity.streakOverviewMviHost.container.state;
        for (int i = 0; i < 100 && state.currentStreakLength != 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            state = (StreakStateValue) activity.streakOverviewMviHost.container.state;
        }

        assertEquals(3, state.currentStreakLength.intValue());
        assertEquals(false, state.loading);
        assertEquals(DateTime.now().getMonthOfYear(), ((calendarmodel.CalendarMonth) state.getMonths().get(0)).getMonth().getMonthOfYear());
    }
}
