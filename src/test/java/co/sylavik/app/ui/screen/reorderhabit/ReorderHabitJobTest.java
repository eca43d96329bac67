/*
 * Checks habit reordering end to end under Robolectric, against the app's real component. The test
 * stores a custom ritual with two habits at positions 0 and 1, opens the reorder screen and waits
 * for its load. It then drags the first row's handle onto the second row with synthetic touch
 * events. It reads the repository to confirm the two habits swapped places at positions 0 and 1.
 * Last, it opens the ritual's detail screen and checks that its today page lists the habits in the
 * new order.
 */
package co.sylavik.app.ui.screen.reorderhabit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.injection.AppComponentImpl;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;
import reorderlist.ReorderHabitAdapter;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reorder: the reorder screen loads a ritual's habits; dragging one by its handle onto the other swaps
 * their stored positions, and the ritual's detail lists them in the new order.
 */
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

        // The row id is read after saveRitual and passed as the ritualId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReorderHabitActivity.class)
                .putExtra("ritualId", ritual.getRowIdValue());
        ReorderHabitActivity activity = Robolectric.buildActivity(ReorderHabitActivity.class, intent).setup().get();
        // Polls the fragment's load subscription for up to 100 rounds: a 50 ms sleep plus a
        // main-looper drain, about 5 s in all, so work finishing elsewhere can post its result.
        for (int i = 0; i < 100 && !activity.fragment.subscription.isCompleted(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The screen hands the habits to its list one by one, 230 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Both stored habits reached the adapter; the drag below needs both rows laid out.
        assertEquals(2, activity.fragment.adapter.items.size());
        // The header's habit count and both rows are drawn.
        DrawnViews.assertDrawn(DrawnViews.text(activity, "2 habits"), DrawnViews.text(activity, "drink-water"), DrawnViews.text(activity, "stretch"));

        // A finger pressed on the first row's handle and moved onto the second row, then lifted.
        ReorderHabitAdapter.HabitViewHolder first =
                (ReorderHabitAdapter.HabitViewHolder) activity.fragment.habitList.findViewHolderForAdapterPosition(0);
        View second = activity.fragment.habitList.findViewHolderForAdapterPosition(1).itemView;
        DrawnViews.assertDrawn(first.handle, second);
        int[] from = new int[2];
        int[] to = new int[2];
        first.handle.getLocationInWindow(from);
        second.getLocationInWindow(to);
        // x is the handle's horizontal centre and is held for the whole gesture; y is the second
        // row's vertical centre, where the move and the lift land.
        float x = from[0] + first.handle.getWidth() / 2f;
        float y = to[1] + second.getHeight() / 2f;
        // Events enter at the root view, so they pass down the hierarchy as a user's touch would
        // and reach the handle under the press point.
        View window = second.getRootView();
        long now = SystemClock.uptimeMillis();
        // The down lands on the handle's centre. The move, 100 ms later, jumps straight to the
        // second row, and the up another 100 ms on ends the drag there.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from[1] + first.handle.getHeight() / 2f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y, 0));
        // Drains the main looper so work posted by the drop runs before the repository is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The list comes back with stretch first at position 0 and drink-water second at 1, the
        // reverse of how they were stored.
        List<UserHabit> stored = component.userHabitRepositoryProvider.get().findByRitual(ritual.getRowIdValue());
        assertEquals("stretch", stored.get(0).getHabitId());
        assertEquals("drink-water", stored.get(1).getHabitId());
        assertEquals(0, stored.get(0).getPosition().intValue());
        assertEquals(1, stored.get(1).getPosition().intValue());
        // The ritual's detail draws the new order: its today page lists stretch above drink-water.
        RitualDetailActivity detail = Robolectric.buildActivity(RitualDetailActivity.class,
                RitualDetailActivity.createIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue(), false, false)).setup().get();
        for (int i = 0; i < 100 && detail.getDetailFragment().ritual == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup pager = detail.getDetailFragment().binding.habitsPager;
        // The pager's last child is today's page. The two habit rows are read from the end of its
        // list, because the list also holds a row above them.
        ViewGroup habits = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.today_habits_list);
        TextView top = habits.getChildAt(habits.getChildCount() - 2).findViewById(R.id.habitTitle);
        TextView bottom = habits.getChildAt(habits.getChildCount() - 1).findViewById(R.id.habitTitle);
        assertEquals("stretch", top.getText().toString());
        assertEquals("drink-water", bottom.getText().toString());
        DrawnViews.assertDrawn(top, bottom);
    }

    /**
     * Stores a habit whose uid and name are both habitId, then a non-deleted UserHabit linking it
     * to the ritual's row id at the given position; the name is what the rows show as their title.
     */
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
