/*
 * Covers the create-medication form in two tests that share one sequence. Each test saves a
 * morning ritual, opens CreateMedActivity with a habitName extra, and waits until the fragment
 * holds both its habit and its selected rituals. It then ticks the morning checkbox, clicks Done,
 * and waits until the activity finishes. The first test checks that the returned id names the
 * stored habit and that the ritual's first user-habit points to it. The second test first types a
 * name that is already taken, waits for the error, and checks that Done is off. It then types a
 * new name and saves. All waits repeat idle() up to 100 times.
 */
package co.sylavik.app.ui.screen.createhabit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The medication form: a named new medication with its morning slot ticked is stored on
 * Done, put in the morning ritual, and its id handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateMedJobTest {

    /**
     * Runs one polling round: a 50 ms sleep lets work on other threads advance, then the main
     * looper runs what was posted to it. A loop of 100 rounds caps a wait at about 5 seconds.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doneStoresTheMedicationInItsTickedRitual() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // The ritual is saved before the form is built. Its row id is the key for the final
        // findByRitual lookup.
        Ritual morning = new Ritual();
        morning.setType(RitualType.MORNING);
        morning.set(Ritual.NAME, "Morning");
        component.ritualRepositoryProvider.get().saveRitual(morning);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateMedActivity.class)
                .putExtra("habitName", "Vitamin D");
        CreateMedActivity activity = Robolectric.buildActivity(CreateMedActivity.class, intent).setup().get();
        // Both fields must be filled before the checkbox is clicked, so the loop waits for both
        // rather than for the habit alone.
        for (int i = 0; i < 100 && (activity.fragment.habit == null || activity.fragment.selectedRituals == null); i++) {
            idle();
        }
        assertEquals("Vitamin D", activity.fragment.habit.getName());

        // This ticks the morning slot before Done is clicked, so the save includes the morning
        // ritual.
        activity.fragment.morningRitualCheckbox.performClick();
        shadowOf(activity).clickMenuItem(R.id.action_done);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle();
        }

        assertTrue(activity.isFinishing());
        String habitId = shadowOf(activity).getResultIntent().getStringExtra("habitId");
        Habit stored = component.itemRepositoryProvider.get().find(habitId);
        assertEquals("Vitamin D", stored.getName());
        // The ritual's first user-habit must carry the returned id. get(0) throws if no user-habit
        // was stored for the ritual.
        assertEquals(habitId, component.userHabitRepositoryProvider.get().findByRitual(morning.getRowIdValue()).get(0).getHabitId());
    }

    /** A typed name that another habit has shows "name already exists" and turns Done off; a new name turns it on and saves. */
    @Test
    public void aTakenNameIsRefusedAndANewOneSaves() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual morning = new Ritual();
        morning.setType(RitualType.MORNING);
        morning.set(Ritual.NAME, "Morning");
        component.ritualRepositoryProvider.get().saveRitual(morning);
        Habit aspirin = new Habit();
        aspirin.set(Habit.uid, "aspirin");
        aspirin.set(Habit.name, "Aspirin");
        component.itemRepositoryProvider.get().isStored(aspirin);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateMedActivity.class)
                .putExtra("habitName", "Vitamin D");
        CreateMedActivity activity = Robolectric.buildActivity(CreateMedActivity.class, intent).setup().get();
        CreateMedFragment fragment = activity.fragment;
        for (int i = 0; i < 100 && (fragment.habit == null || fragment.selectedRituals == null); i++) {
            idle();
        }
        fragment.morningRitualCheckbox.performClick();
        // The error text is taken as the last child of the error layout. The same view is checked
        // for visibility here and reused for the rest of the test.
        android.widget.TextView error = (android.widget.TextView) fragment.habitNameErrorLayout
                .getChildAt(fragment.habitNameErrorLayout.getChildCount() - 1);

        fragment.habitNameEditText.setText("Aspirin");
        // The error only appears after the typed name has been checked, so the loop waits for
        // VISIBLE before reading its text.
        for (int i = 0; i < 100 && error.getVisibility() != android.view.View.VISIBLE; i++) {
            idle();
        }
        assertEquals(activity.getString(R.string.create_habit_name_exists_error), error.getText().toString());
        assertFalse(activity.doneEnabled);

        // The field is emptied first and then given the new name, so the text changes twice before
        // Done's state is checked.
        fragment.habitNameEditText.setText("");
        fragment.habitNameEditText.setText("Vitamin C");
        // Done turns back on asynchronously after the new name is typed, hence the wait before
        // clicking it.
        for (int i = 0; i < 100 && !activity.doneEnabled; i++) {
            idle();
        }
        assertTrue(activity.doneEnabled);
        shadowOf(activity).clickMenuItem(R.id.action_done);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle();
        }
        String habitId = shadowOf(activity).getResultIntent().getStringExtra("habitId");
        // find() returns null for an unknown id, and getName() would then throw.
        assertEquals("Vitamin C", component.itemRepositoryProvider.get().find(habitId).getName());
    }
}
