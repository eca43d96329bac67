package co.sylavik.app.ui.screen.createhabit;

import static org.junit.Assert.assertEquals;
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
 * Job 6, the medication form: a named new medication with its morning slot ticked is stored on
 * Done, put in the morning ritual, and its id handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateMedJobTest {

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doneStoresTheMedicationInItsTickedRitual() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual morning = new Ritual();
        morning.setType(RitualType.MORNING);
        morning.set(Ritual.NAME, "Morning");
        component.ritualRepositoryProvider.get().saveRitual(morning);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateMedActivity.class)
                .putExtra("habitName", "Vitamin D");
        CreateMedActivity activity = Robolectric.buildActivity(CreateMedActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && (activity.fragment.habit == null || activity.fragment.selectedRituals == null); i++) {
            idle();
        }
        assertEquals("Vitamin D", activity.fragment.habit.getName());

        activity.fragment.morningRitualCheckbox.performClick();
        shadowOf(activity).clickMenuItem(R.id.action_done);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle();
        }

        assertTrue(activity.isFinishing());
        String habitId = shadowOf(activity).getResultIntent().getStringExtra("habitId");
        Habit stored = component.itemRepositoryProvider.get().find(habitId);
        assertEquals("Vitamin D", stored.getName());
        assertEquals(habitId, component.userHabitRepositoryProvider.get().findByRitual(morning.getRowIdValue()).get(0).getHabitId());
    }
}
