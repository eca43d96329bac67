/*
 * Drives the add-habit screen against the app's own repositories. The test stores a ritual and one
 * habit, opens the screen for the ritual's row id and polls until the list loads. It then touches
 * a drawn row's title and checks the started detail intent. Finally it touches the row's Add
 * button and checks the result code and the stored user habit.
 */
package co.sylavik.app.ui.screen.addhabit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Add habit: the screen for a ritual lists the habits it can add, under the ritual's name; a touch on a drawn row opens it, one on its Add adds it. */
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
        // Saving gives the ritual the row id that the intent, the detail extra and the final
        // lookup all use.
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        Habit habit = new Habit();
        habit.set(Habit.uid, "stretch");
        habit.set(Habit.name, "Stretch");
        // The habit is neither deleted nor hidden, and its uid "stretch" is what the detail extra
        // and the stored user habit are checked against.
        habit.set(Habit.isDeleted, false);
        habit.set(Habit.isHidden, false);
        habit.set(Habit.createdAt, DateTime.now().minusDays(1).getMillis());
        component.databaseProvider.get().J(habit, 0);

        AddHabitActivity activity = Robolectric.buildActivity(AddHabitActivity.class,
                AddHabitActivity.createIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue())).setup().get();
        // The list fills asynchronously. Each round sleeps 50 ms and then idles the main looper to
        // run posted work, for at most about 5 s, and the asserts below catch a timeout.
        for (int i = 0; i < 100 && activity.habits.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The screen is titled with the ritual's name.
        assertEquals("Focus", activity.getTitle().toString());
        assertEquals(1, activity.habits.size());
        assertEquals("Stretch", activity.habits.get(0).data.getName());

        // The row is drawn under the search field: a touch on its title opens the habit's detail for the ritual.
        android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(co.sylavik.app.R.id.habitList)).getChildAt(0);
        android.view.View add = row.findViewById(co.sylavik.app.R.id.add_btn);
        // The search field and the row's Add button must both be drawn before the touches below.
        DrawnViews.assertDrawn(activity.findViewById(co.sylavik.app.R.id.searchEditText), add);
        DrawnViews.touch(row.findViewById(co.sylavik.app.R.id.habit_title));
        // Idling runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stretch", next.getStringExtra("habitId"));
        // With -1 as the default, a missing ritualId extra fails instead of matching.
        assertEquals(ritual.getRowIdValue(), next.getLongExtra("ritualId", -1));

        // A touch on its Add adds the habit to the ritual; the screen answers RESULT_OK.
        DrawnViews.touch(add);
        // The add finishes asynchronously, so the test polls the same way until the result code is
        // RESULT_OK.
        for (int i = 0; i < 100 && shadowOf(activity).getResultCode() != android.app.Activity.RESULT_OK; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The first user habit found for the ritual must carry the habit's uid, which shows the
        // add was stored and not only reported.
        assertEquals("stretch", component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue()).get(0).getHabitId());
    }
}
