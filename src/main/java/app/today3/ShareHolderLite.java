/*
 * Copies a coaching group's items into its own list and feeds them to a horizontal adapter that
 * the constructor builds once. Each bind replaces that copy and redraws the whole list. Each card
 * is handed the row's listener.
 */
package app.today3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ListBase;
import app.coaching4.VideoDurationFormatter;
import app.today2.TodayViewBase;

import co.sylavik.app.R;

import com.squareup.picasso.Picasso;

import feed2.DailyCoachingItem;
import feed2.DailyCoachingsGroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Today row of a group of daily coachings (TodayAdapter view type 44): a horizontal list with one
 * daily coaching card (DailyCoachingViewHolder) per coaching of the group. A bind swaps the list's
 * coachings; PositionRunnable kind 0 scrolls the list.
 */
public final class ShareHolderLite extends DataBindingViewHolder<DailyCoachingsGroupItem, ListBase> {
    public final Picasso picasso;
    public final VideoDurationFormatter shareHelper;
    /**
     * The adapter reads this list, not the bound item, so it must be refilled on every bind. It
     * starts empty, so the row shows no cards until the first bind.
     */
    public final List<DailyCoachingItem> coachings = new ArrayList<>();

    public ShareHolderLite(ViewGroup parent, Picasso picasso, TodayViewBase presenter, VideoDurationFormatter shareHelper) {
        super(parent, R.layout.layout_all_daily_coaching_card_collection, presenter);
        this.picasso = picasso;
        this.shareHelper = shareHelper;
        // Horizontal and not reversed, so the first coaching sits at the start edge.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<DailyCoachingViewHolder>() {
            @Override
            public DailyCoachingViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
                // listener is read when each card is created, not when the adapter is made.
                return new DailyCoachingViewHolder(group, listener);
            }

            @Override
            public void onBindViewHolder(DailyCoachingViewHolder holder, int position) {
                holder.bind(coachings.get(position));
            }

            @Override
            public int getItemCount() {
                return coachings.size();
            }
        });
    }

    @Override
    public void bind(DailyCoachingsGroupItem item) {
        super.bind(item);
        // Clearing and refilling keeps the same list instance the adapter reads. A group with no
        // coachings leaves the row empty.
        coachings.clear();
        coachings.addAll(item.coachings);
        // The old and new contents are not compared, so every card is rebound.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean canDismiss() {
        return true;
    }
}
