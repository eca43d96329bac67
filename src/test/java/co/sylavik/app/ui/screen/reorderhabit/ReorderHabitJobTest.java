package co.sylavik.app.ui.screen.reorderhabit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;
import settings.sync.DefaultSettingsSyncPresenter;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6, reorder: the reorder screen loads a ritual's habits and a move swaps their stored positions. */
@RunWith(RobolectricTestRunner.class)
public class ReorderHabitJobTest {

    @Test
    public void movingAHabitSwapsTheStoredOrder() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        storeHabit(component, ritual, "drink-water", 0);
        storeHabit(component, ritual, "stretch", 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReorderHabitActivity.class)
                .putExtra("ritualId", ritual.getRowIdValue());
        ReorderHabitActivity activity = Robolectric.buildActivity(ReorderHabitActivity.class, intent).setup().get();
        DefaultSettingsSyncPresenter presenter = (DefaultSettingsSyncPresenter) activity.fragment.presenter;
        for (int i = 0; i < 100 && !activity.fragment.subscription.isCompleted(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The screen hands the habits to its list one by one, 230 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, activity.fragment.adapter.items.size());
        // The header's habit count and both rows are drawn.
        DrawnViews.assertDrawn(DrawnViews.text(activity, "2 habits"), DrawnViews.text(activity, "drink-water"), DrawnViews.text(activity, "stretch"));

        presenter.swapItems(0, 1);

        List<UserHabit> stored = component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue());
        assertEquals("stretch", stored.get(0).getHabitId());
        assertEquals("drink-water", stored.get(1).getHabitId());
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
