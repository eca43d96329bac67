package co.sylavik.app.ui.screen.ritualdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.injection.AppComponentImpl;
import app.storage.BooleanPreference;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5, ritual detail: the fragment shows the stored ritual with its habits, and the screen's
 * onboarding hooks (the first resume marks the onboarding completed, back leaves).
 */
@RunWith(RobolectricTestRunner.class)
public class RitualDetailJobTest {

    @Test
    public void theScreenShowsTheRitualAndItsHabits() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        BooleanPreference onboardingCompleted = component.onboardingCompletedProvider.get();
        assertFalse(onboardingCompleted.getValue());
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        storeHabit(component, ritual, "drink-water", 0);
        storeHabit(component, ritual, "stretch", 1);

        RitualDetailActivity activity = Robolectric.buildActivity(RitualDetailActivity.class,
                RitualDetailActivity.createIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue(), false, false)).setup().get();
        RitualDetailFragment fragment = activity.getDetailFragment();
        for (int i = 0; i < 100 && fragment.ritual == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Focus", fragment.ritual.getName());
        assertEquals(2, fragment.getDayItems().get(fragment.getDayItems().size() - 1).userHabits.size());
        activity.ritualPresenter.onResume(activity);
        assertTrue(onboardingCompleted.getValue());
        assertTrue(activity.ritualPresenter.onBackPressed(activity));
    }

    private static void storeHabit(AppComponentImpl component, Ritual ritual, String habitId, int position) {
        co.sylavik.shared.data.Habit item = new co.sylavik.shared.data.Habit();
        item.set(co.sylavik.shared.data.Habit.uid, habitId);
        item.set(co.sylavik.shared.data.Habit.name, habitId);
        item.set(co.sylavik.shared.data.Habit.createdAt, DateTime.now().minusDays(1).getMillis());
        component.databaseProvider.get().J(item, 0);
        UserHabit habit = new UserHabit();
        habit.set(UserHabit.ritualIdColumn, ritual.getRowIdValue());
        habit.set(UserHabit.habitIdColumn, habitId);
        habit.set(UserHabit.isDeletedColumn, false);
        habit.set(UserHabit.positionColumn, position);
        habit.set(UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
        component.userHabitRepositoryProvider.get().store(habit);
    }
}
