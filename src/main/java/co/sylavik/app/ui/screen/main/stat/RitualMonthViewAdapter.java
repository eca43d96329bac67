/*
 * Feeds one calendar row per ritual to a list. Each row shows the ritual's name, its image and a
 * month grid built from dated progress entries. All rows are drawn against the single month field,
 * so the owner changes month and then calls notifyDataSetChanged to redraw every row for the new
 * month. Row views are reused through a holder kept in the view's tag.
 */
package co.sylavik.app.ui.screen.main.stat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.SimpleMonthView;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.util.ImmutablePair;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.joda.time.LocalDate;

import ritual.progress.RitualCompletionStats;

import java.util.ArrayList;
import java.util.List;

import app.animation.RitualAssetsHelper;

import org.joda.time.DateTime;

public final class RitualMonthViewAdapter extends BaseAdapter {
    public final Context context;
    public final Picasso picasso;
    /**
     * Holds the very list passed to the constructor, not a copy, so rows follow the caller's later
     * changes once notifyDataSetChanged runs. The constructor takes a raw list, so an element of
     * another type fails with ClassCastException only in getView.
     */
    public final List<RitualCompletionStats> items;
    public DateTime month;

    public RitualMonthViewAdapter(Picasso picasso, FragmentActivity downloader,
            ArrayList items, DateTime month) {
        this.picasso = picasso;
        this.context = downloader;
        this.items = items;
        this.month = month;
    }

    public static class ButterknifeViewHolder {
        @BindView
        TextView calendarRitualName;
        @BindView
        ImageView calendarRitualImage;
        @BindView
        SimpleMonthView simpleMonthView;

        public final Picasso picasso;

        public ButterknifeViewHolder(Picasso picasso) {
            this.picasso = picasso;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns null for every position; rows read their data from items directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View requestedView, ViewGroup parent) {
        ButterknifeViewHolder holder;
        int mode = R.layout.row_calendar;
        // Inflate and bind only when there is no view to recycle, because a recycled view's tag
        // already holds its holder.
        if (requestedView == null) {
            holder = new ButterknifeViewHolder(picasso);
            View view = LayoutInflater.from(context).inflate(mode, parent, false);
            ButterKnife.a(view, holder);
            view.setTag(holder);
            requestedView = view;
        } else {
            holder = (ButterknifeViewHolder)requestedView.getTag();
        }

        final Ritual ritual = items.get(position).ritual;
        final List<ImmutablePair<LocalDate,ItemKind>> progressions = items.get(position).progressions;
        holder.calendarRitualName.setText(ritual.getName());
        // The grid is rebound on every call, so a change of month also reaches recycled rows.
        holder.simpleMonthView.bind(progressions, month);
        // The ritual's image name is mapped to a resource id, and that id is loaded through
        // Picasso.
        int imgResId = RitualAssetsHelper.getResourceId(ritual.getImage());
        RequestCreator request = holder.picasso.load(imgResId);
        request.q(R.dimen.ritual_circle_size, R.dimen.ritual_circle_size);
        request.r(holder.calendarRitualImage.getContext());
        request.into(holder.calendarRitualImage, null);
        return requestedView;
    }
}
