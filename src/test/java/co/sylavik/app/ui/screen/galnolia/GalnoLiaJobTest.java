/*
 * Checks the per-ritual stats screen end to end. The test saves a custom ritual, a habit and a
 * user habit linking the two at position 0, then records one daily HABIT_SUCCESS value of 1 for
 * today. It opens GalnoLiaActivity with the ritual's id and the WEEK period and waits until the
 * fragment's list has an adapter. It then checks the toolbar title, the row count and the habit's
 * rate. The ritual is saved first because its row id and id are read afterwards.
 */
package co.sylavik.app.ui.screen.galnolia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.galnolia.GalnoLiaFragment;
import app.injection.AppComponentImpl;
import app.repository.RitualStatsRecorder;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.data.enums.StatType;
import co.sylavik.shared.util.ImmutablePair;

/** GalnoLia: a ritual's stats row opens it for the ritual and period; it lists the ritual's habits' success rates. */
@RunWith(RobolectricTestRunner.class)
public class GalnoLiaJobTest {

    @Test
    public void aRitualsHabitsAreListedForTheWeek() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        // Dated one day back, which falls inside the WEEK period requested below.
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        Habit habit = new Habit();
        habit.set(Habit.uid, "stretch");
        habit.set(Habit.name, "Stretch");
        component.databaseProvider.get().J(habit, 0);
        UserHabit userHabit = new UserHabit();
        // Read after saveRitual, so the link carries the stored ritual's row id.
        userHabit.set(UserHabit.ritualIdColumn, ritual.getRowIdValue());
        // The habit is linked by its uid string, the same value set on Habit.uid above.
        userHabit.set(UserHabit.habitIdColumn, "stretch");
        userHabit.set(UserHabit.isDeletedColumn, false);
        userHabit.set(UserHabit.positionColumn, 0);
        userHabit.set(UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
        component.userHabitRepositoryProvider.get().store(userHabit);
        // The habit was done today.
        ((RitualStatsRecorder) component.ritualStatsRecorderProvider.get()).setRecordValue(StatType.DAILY,
                userHabit.getId(), ritual.getId(), DateTime.now(), "HABIT_SUCCESS", 1L);

        // As the stats tab's ritual row opens it (callbacks3.CallbackDispatcher's q0).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalnoLiaActivity.class)
                .putExtra("ritualId", ritual.getId()).putExtra("period", StatPeriod.WEEK);
        // setup() takes the activity through create, start and resume, so the fragment is in the
        // container afterwards.
        GalnoLiaActivity activity = Robolectric.buildActivity(GalnoLiaActivity.class, intent).setup().get();
        GalnoLiaFragment page = (GalnoLiaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ListView list = page.listView;
        // Polls up to 100 × 50 ms, about 5 seconds, idling the main looper, until the list gets
        // its adapter; asserting earlier would dereference null.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Focus", String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
        assertEquals(1, list.getAdapter().getCount());
        // With one recorded success of 1 for the habit's only record, the row's second value is
        // expected to be 100.
        assertEquals(100, ((ImmutablePair) list.getAdapter().getItem(0)).second);
    }
}
