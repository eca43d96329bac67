package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.sylavik.shared.data.Alarm;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import ritual.progress.RitualProgressPresenterImpl;

/**
 * The stats screen's timeline of one day: the user's rituals in the order of their alarm that day
 * (rituals without one last), each with its time, name and the percent of it done. StatFragment
 * sets the rituals, the day and an adapter, then calls refresh().
 */
public class TimelineView extends LinearLayout {

    /** Orders the rituals by the time of their alarm on the day; those without an alarm go last. */
    public final Comparator<RitualProgressPresenterImpl.ProgressionSnapshot> comparator = (first, second) ->
            Integer.compare(minuteOfDay(first.getTodayAlarm()), minuteOfDay(second.getTodayAlarm()));

    public List<RitualProgressPresenterImpl.ProgressionSnapshot> rituals = new ArrayList<>();
    public DateTime day;
    public TimelineTodayAdapter adapter;
    public Picasso picasso;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDay(DateTime day) {
        this.day = day == null ? null : day.withTimeAtStartOfDay();
        if (adapter != null) {
            adapter.day = this.day;
        }
    }

    /** Shows the adapter's rows again, one row a ritual. */
    public void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    static int minuteOfDay(Alarm alarm) {
        if (alarm == null || alarm.getHour() == null || alarm.getMinute() == null) {
            return Integer.MAX_VALUE;
        }
        return alarm.getHour() * 60 + alarm.getMinute();
    }

    /** The rows of the timeline: a ritual's alarm time, its name and its progress that day. */
    public static class TimelineTodayAdapter extends BaseAdapter {
        public final Picasso picasso;
        public final Context context;
        public final List<RitualProgressPresenterImpl.ProgressionSnapshot> items;
        public DateTime day;

        public TimelineTodayAdapter(Picasso picasso, Context context,
                List<RitualProgressPresenterImpl.ProgressionSnapshot> items, DateTime day) {
            this.picasso = picasso;
            this.context = context;
            this.items = items;
            this.day = day;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getRitual().getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            RitualProgressPresenterImpl.ProgressionSnapshot item = items.get(position);
            int minute = minuteOfDay(item.getTodayAlarm());
            String time = minute == Integer.MAX_VALUE ? "--:--"
                    : String.format(Locale.getDefault(), "%02d:%02d", minute / 60, minute % 60);
            row.setText(String.format(Locale.getDefault(), "%s  %s  %d%%", time, item.getRitual().getName(),
                    Math.round(item.getProgress())));
            return row;
        }
    }
}
