package co.sylavik.app.ui.screen.lorvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.android.LorviTroService;
import co.sylavik.app.R;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 11, the ritual screen: the service's notification opens it on the playing ritual, which
 * shows its habit; a completed ritual ends on the congrat page, a skipped one on the missed page.
 */
@RunWith(RobolectricTestRunner.class)
public class LorviTroJobTest {

    @Test
    public void aCompletedRitualEndsOnTheCongratPage() throws Exception {
        LorviTroActivity activity = openFromTheNotification();
        LorviTroFragment fragment = (LorviTroFragment) shown(activity);
        assertEquals("drink-water", fragment.binding.habitTitleView.getText().toString());

        fragment.presenter.saveRitualProgress(HabitEventType.HABIT_COMPLETE, 0L);
        assertTrue(await(activity, fragment) instanceof CongratFragment);
    }

    @Test
    public void aSkippedRitualEndsOnTheMissedPage() throws Exception {
        LorviTroActivity activity = openFromTheNotification();
        LorviTroFragment fragment = (LorviTroFragment) shown(activity);

        fragment.presenter.saveRitualProgress(HabitEventType.HABIT_SKIP, 0L);
        assertTrue(await(activity, fragment) instanceof MissedFragment);
    }

    private static LorviTroActivity openFromTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        // The user has finished the onboarding, which started a journey.
        component.onboardingCompletedProvider.get().setValue(true);
        co.sylavik.shared.data.Dravovio track = new co.sylavik.shared.data.Dravovio();
        track.set(co.sylavik.shared.data.Dravovio.uidColumn, "energy-track");
        component.databaseProvider.get().J(track, 0);
        component.currentDravoVioProvider.get().storage.putString(component.currentDravoVioProvider.get().key, "energy-track");
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.MORNING);
        ritual.set(Ritual.NAME, "Morning");
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        co.sylavik.shared.data.Habit item = new co.sylavik.shared.data.Habit();
        item.set(co.sylavik.shared.data.Habit.uid, "drink-water");
        item.set(co.sylavik.shared.data.Habit.name, "drink-water");
        item.set(co.sylavik.shared.data.Habit.icon, "lorvitro_drink_tea");
        item.set(co.sylavik.shared.data.Habit.createdAt, DateTime.now().minusDays(1).getMillis());
        component.databaseProvider.get().J(item, 0);
        UserHabit habit = new UserHabit();
        habit.set(UserHabit.ritualIdColumn, ritual.getRowIdValue());
        habit.set(UserHabit.habitIdColumn, "drink-water");
        habit.set(UserHabit.isDeletedColumn, false);
        habit.set(UserHabit.positionColumn, 0);
        habit.set(UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
        component.userHabitRepositoryProvider.get().store(habit);

        LorviTroState.RitualBuilder builder = new LorviTroState.RitualBuilder();
        builder.ritualId = ritual.getRowIdValue();
        Intent start = new Intent(app, LorviTroService.class)
                .putExtra("userhabitId", habit.getRowIdValue())
                .putExtra("userHabitName", "drink-water")
                .putExtra("currentRitualId", ritual.getRowIdValue())
                .putExtra("currentRitualName", "Morning")
                .putExtra("lorviTroState", new LorviTroState(builder));
        LorviTroService service = Robolectric.buildService(LorviTroService.class, start).create().startCommand(0, 1).get();
        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        Intent resume = shadowOf(app).getNextStartedActivity();

        LorviTroActivity activity = Robolectric.buildActivity(LorviTroActivity.class, resume).setup().get();
        LorviTroFragment fragment = (LorviTroFragment) shown(activity);
        for (int i = 0; i < 100 && fragment.habit == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static Fragment shown(LorviTroActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Fragment await(LorviTroActivity activity, LorviTroFragment fragment) throws Exception {
        Fragment shown = fragment;
        for (int i = 0; i < 100 && shown == fragment; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shown(activity);
        }
        return shown;
    }
}
