/*
 * Turns the caller's timeline list into ListView rows of two kinds: a day header for each
 * TimeEvent and a ritual row for anything else. Each row's view holder is kept in the row view's
 * tag. Rows are recycled through convertView, and every row is bound with the adapter's current
 * day, which the owner sets before notifying a change.
 */
package timelineui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import co.sylavik.app.ui.screen.ritualtimeline.viewholder.TimelineRitualViewHolder;
import co.sylavik.app.ui.screen.ritualtimeline.viewholder.TimelineStartViewHolder;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.joda.time.DateTime;

import app.events.TimeEvent;
import app.events.TimelineItem;

import timelineviews.TimelineViewHolder;

/**
 * The timeline's rows: a TimeEvent is the day's header (TimelineStartViewHolder), an
 * ItemProgressEvent a ritual with its progress (TimelineRitualViewHolder). The list is the
 * caller's, not a copy.
 */
public class TimelineAdapter extends BaseAdapter {
    public static final int TYPE_START = 0;
    public static final int TYPE_RITUAL = 1;

    public final Picasso picasso;
    public final List<TimelineItem> items;
    public DateTime day;

    public TimelineAdapter(Picasso picasso, List<TimelineItem> items) {
        this.picasso = picasso;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must match the two type constants. ListView keeps a recycled view pool per type, so
        // a header view is not handed to a ritual row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof TimeEvent ? TYPE_START : TYPE_RITUAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimelineViewHolder<?> holder;
        if (convertView == null) {
            holder = getItemViewType(position) == TYPE_START ? new TimelineStartViewHolder() : new TimelineRitualViewHolder(picasso);
            convertView = holder.createView(LayoutInflater.from(parent.getContext()), parent);
            convertView.setTag(holder);
        } else {
            holder = (TimelineViewHolder<?>) convertView.getTag();
        }
        holder.bind(items.get(position), day);
        return convertView;
    }
}
