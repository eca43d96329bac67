package ritualdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.ritualdetail.UserHabitDetailAdapter;
import co.sylavik.shared.util.Action;
import co.sylavik.shared.util.BiMapper;
import co.sylavik.shared.util.HabitConsumer;
import com.linearlistview.LinearListView;
import com.squareup.picasso.Picasso;
import app.storage.UserStorage;
import dayitem.DayItem;

/**
 * The ritual detail's pager: one page a day, each a list of that day's habits with their done
 * state (UserHabitDetailAdapter), tagged R.id.today_habits_list so the fragment can find it. Only
 * today's page is checkable, and it starts with the enable-alarm row while hasAlarm is set. The
 * callbacks are the fragment's (app.listeners2), which implement the callback types raw.
 */
public final class RitualPagerAdapter extends PagerAdapter {
    public final UserStorage userStorage;
    public final Picasso picasso;
    public List<DayItem> items;
    public boolean hasAlarm;
    public final BiMapper completionCallback;
    public final BiMapper uncheckCallback;
    public final HabitConsumer habitCallback;
    public final BiMapper skillLevelCallback;
    public final Action onAlarmClick;
    public final Action callToAction;

    public RitualPagerAdapter(UserStorage userStorage, Picasso picasso, List<DayItem> items, boolean hasAlarm,
                              BiMapper completionCallback, BiMapper uncheckCallback,
                              HabitConsumer habitCallback, BiMapper skillLevelCallback,
                              Action onAlarmClick, Action callToAction) {
        this.userStorage = userStorage;
        this.picasso = picasso;
        this.items = items;
        this.hasAlarm = hasAlarm;
        this.completionCallback = completionCallback;
        this.uncheckCallback = uncheckCallback;
        this.habitCallback = habitCallback;
        this.skillLevelCallback = skillLevelCallback;
        this.onAlarmClick = onAlarmClick;
        this.callToAction = callToAction;
    }

    /** Shows these days instead, keeping the pager. */
    public void updateItems(List<DayItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on every change, so the new day items show.
        return POSITION_NONE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        DayItem item = items.get(position);
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_ritual_detail_day_view, container, false);
        LinearListView list = page.findViewById(R.id.today_habits_list);
        list.setTag(R.id.today_habits_list);
        list.setAdapter(new UserHabitDetailAdapter(picasso, item.locked, item.topicIds, item.userHabits, item.dateTime,
                item.isToday, hasAlarm && item.isToday, completionCallback, uncheckCallback, habitCallback,
                skillLevelCallback, onAlarmClick));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
