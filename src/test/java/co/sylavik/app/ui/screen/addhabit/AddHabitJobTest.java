package co.sylavik.app.ui.screen.addhabit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6, add habit: the screen for a ritual lists the habits it can add, under the ritual's name; a tap on a row opens it. */
@RunWith(RobolectricTestRunner.class)
public class AddHabitJobTest {

    @Test
    public void listsTheOfferedHabitsAndATapOnARowOpensIt() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        Habit habit = new Habit();
        habit.set(Habit.uid, "stretch");
        habit.set(Habit.name, "Stretch");
        habit.set(Habit.isDeleted, false);
        habit.set(Habit.isHidden, false);
        habit.set(Habit.createdAt, DateTime.now().minusDays(1).getMillis());
        component.databaseProvider.get().J(habit, 0);

        AddHabitActivity activity = Robolectric.buildActivity(AddHabitActivity.class,
                AddHabitActivity.createIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue())).setup().get();
        for (int i = 0; i < 100 && activity.habits.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Focus", activity.getTitle().toString());
        assertEquals(1, activity.habits.size());
        assertEquals("Stretch", activity.habits.get(0).data.getName());

        // A tap on the row, where its title shows, opens the habit's detail for the ritual.
        android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(co.sylavik.app.R.id.habitList)).getChildAt(0);
        android.view.View title = row.findViewById(co.sylavik.app.R.id.habit_title);
        int[] rowAt = new int[2];
        int[] titleAt = new int[2];
        row.getLocationInWindow(rowAt);
        title.getLocationInWindow(titleAt);
        float x = titleAt[0] - rowAt[0] + 1;
        float y = titleAt[1] - rowAt[1] + 1;
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stretch", next.getStringExtra("habitId"));
        assertEquals(ritual.getRowIdValue(), next.getLongExtra("ritualId", -1));
    }
}
