/*
 * Drives HabitDetailActivity under Robolectric with a ritual and habits built through the
 * application's component, then reads the repositories and the activity's result intent to judge
 * the outcome. The activity's loads and writes end asynchronously, so each step polls by sleeping
 * and idling the main looper. The polls are bounded and fall through to the asserts on timeout.
 * The delete test shares two helpers: tapDialogButton reopens the confirmation dialog for every
 * tap, and isDeleted reads the habit's isDeleted column.
 */
package co.sylavik.app.ui.screen.habitdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Habit detail: the add button puts the shown habit into the ritual and reports it; the delete button
 * asks first, and only its positive button deletes a custom habit.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitDetailAddJobTest {

    @Test
    public void addPutsTheHabitInTheRitual() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        // A subscribed user: the habit limit lets the ritual take the habit.
        ((app.storage.UserStorage) component.userStorageProvider.get()).store.putBoolean("premium", true);
        // The ritual is saved before the intent is built, because the intent carries the row id
        // that is read from the ritual after saveRitual.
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
        component.databaseProvider.get().J(habit, 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HabitDetailActivity.class)
                .putExtra("habitId", "stretch").putExtra("ritualId", ritual.getRowIdValue());
        HabitDetailActivity activity = Robolectric.buildActivity(HabitDetailActivity.class, intent).setup().get();
        // habit stays null until the activity's load ends. The loop allows up to 100 rounds of 50
        // ms, about 5 s, and a timeout leaves the title assert to fail.
        for (int i = 0; i < 100 && activity.habit == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Stretch", activity.titleView.getText().toString());
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(activity.titleView, activity.findViewById(R.id.addHabitButton));

        // The list is fetched again in each round rather than rechecked, so the loop sees a row
        // written after the click.
        activity.findViewById(R.id.addHabitButton).performClick();
        List<UserHabit> added = component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue());
        for (int i = 0; i < 100 && added.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            added = component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue());
        }
        // A shorter second wait, 20 rounds or about 1 s, covers a result intent that is set after
        // the row is already stored.
        for (int i = 0; i < 20 && shadowOf(activity).getResultIntent() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one row means the click added the habit once.
        assertEquals(1, added.size());
        assertEquals("stretch", added.get(0).getHabitId());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("userHabitAdded"));
    }

    @Test
    public void deleteAsksFirstAndOnlyDeleteNowDeletesTheCustomHabit() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Habit habit = new Habit();
        habit.set(Habit.uid, "journal");
        habit.set(Habit.name, "Journal");
        habit.set(Habit.isDeleted, false);
        // isCustom is true because the positive button is expected to delete only a custom habit.
        habit.set(Habit.isCustom, true);
        component.databaseProvider.get().J(habit, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HabitDetailActivity.class)
                .putExtra("habitId", "journal");
        HabitDetailActivity activity = Robolectric.buildActivity(HabitDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.habit == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        co.sylavik.app.ui.screen.DrawnViews.assertDrawn(activity.habitDeleteButton);

        // Cancel closes the dialog and keeps the habit.
        tapDialogButton(activity, DialogInterface.BUTTON_NEGATIVE);
        // After Cancel, the flag is still false, and either there is no result intent or it lacks
        // habitDeleted.
        assertFalse(isDeleted(component, "journal"));
        assertFalse(shadowOf(activity).getResultIntent() != null && shadowOf(activity).getResultIntent().hasExtra("habitDeleted"));

        // tapDialogButton presses the delete button again first, so this tap lands on a fresh
        // dialog.
        tapDialogButton(activity, DialogInterface.BUTTON_POSITIVE);
        for (int i = 0; i < 100 && (shadowOf(activity).getResultIntent() == null
                || !shadowOf(activity).getResultIntent().hasExtra("habitDeleted")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(isDeleted(component, "journal"));
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("habitDeleted"));
    }

    private static boolean isDeleted(AppComponentImpl component, String uid) {
        return component.databaseProvider.get().p(Habit.class, Habit.uid.eq(uid), Habit.columns).get(Habit.isDeleted);
    }

    /**
     * The click and one idle let the dialog show. The latest dialog is cast to
     * AlertDialogBuilder.Shown to reach its buttons. The fixed 20 rounds afterwards are a plain
     * wait, since after Cancel there is no change to poll for.
     */
    private static void tapDialogButton(HabitDetailActivity activity, int which) throws Exception {
        activity.habitDeleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((app.ui.shared.AlertDialogBuilder.Shown) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
