/*
 * Drives the create-habit form end to end against the app's own component. It opens
 * CreateHabitActivity with a habitName extra and waits until the presenter holds the habit. It
 * then clicks Done, reads the new id from the result intent under "habitId", finds the habit
 * through the item repository, and opens HabitDetailActivity with that id to check its title.
 * Every wait uses the same polling loop: up to 100 rounds of a 50 ms sleep followed by running the
 * main looper's queue, so each wait lasts at most about 5 seconds.
 */
package co.sylavik.app.ui.screen.createhabit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.habit3.CreateHabitPresenter;
import app.injection.AppComponentImpl;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity;
import co.sylavik.shared.data.Habit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The habit form: a named new habit is loaded into the form, Done stores it and hands its id
 * back, and the habit's detail screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateHabitJobTest {

    @Test
    public void doneStoresTheNewHabitAndReturnsItsId() throws Exception {
        // The name given as the habitName extra is what the presenter's habit and the stored habit
        // are both checked against later.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateHabitActivity.class)
                .putExtra("habitName", "Walk the dog");
        CreateHabitActivity activity = Robolectric.buildActivity(CreateHabitActivity.class, intent).setup().get();
        // The cast assumes the fragment's presenter is a CreateHabitPresenter; any other type
        // throws ClassCastException here.
        CreateHabitPresenter presenter = (CreateHabitPresenter) activity.fragment.habitPresenter;
        // The sleep gives work off the main thread time to finish, and idle() runs whatever it
        // posted back. If habit is still null after 100 rounds, the getName() call below throws.
        for (int i = 0; i < 100 && presenter.habit == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Walk the dog", presenter.habit.getName());

        shadowOf(activity).clickMenuItem(R.id.action_done);
        // Done's work finishes asynchronously, so the activity is only expected to be finishing
        // after some rounds of the loop.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        // The result intent uses the same "habitId" key that the detail screen's intent is given
        // below.
        String habitId = shadowOf(activity).getResultIntent().getStringExtra("habitId");
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Habit stored = component.itemRepositoryProvider.get().find(habitId);
        assertNotNull(stored);
        assertEquals("Walk the dog", stored.getName());

        HabitDetailActivity detail = Robolectric.buildActivity(HabitDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HabitDetailActivity.class).putExtra("habitId", habitId)).setup().get();
        // The detail screen fills its title only once its habit is loaded, so the title is read
        // after this wait.
        for (int i = 0; i < 100 && detail.habit == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Walk the dog", detail.titleView.getText().toString());
    }
}
