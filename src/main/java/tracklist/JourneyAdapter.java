/*
 * Adapts a list of rows of four kinds to a RecyclerView. Rows live in an ItemList whose update
 * callback forwards to the adapter's notify methods. getItemViewType returns a layout resource id,
 * which onCreateViewHolder inflates through data binding. onBindViewHolder then fills the view by
 * the row's class: track rows through their generated binding, and header rows through bindText. A
 * tap on a track row goes to the Listener, and the row's upcoming flag picks which call is made.
 */
package tracklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.shared.ColorUtils;
import bindings.JourneyItemBinding;
import co.sylavik.app.R;
import listmodel.ItemList;

/**
 * Adapter of the skill track list: section and subsection headers, onboarding track rows and track
 * rows. A tap on a track row opens it (onTrackRemoved), or, in a list of upcoming tracks, marks the
 * row in progress for a while (onTrackShown).
 */
public final class JourneyAdapter extends RecyclerView.Adapter<JourneyAdapter.Holder> {

    /** One row of the list. */
    public interface Item {
    }

    /** Told of taps on track rows. */
    public interface Listener {
        void onTrackRemoved(DravoVioRow row);

        void onTrackShown(DravoVioRow row);
    }

    public final Listener listener;
    public final ItemList<Item> items;

    public JourneyAdapter(Listener listener) {
        this.listener = listener;
        // Each change ItemList reports here is passed to the matching notify call, which keeps the
        // RecyclerView in step with items.
        this.items = new ItemList<>(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position, count, payload);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder needs no mapping; any
        // other Item, such as a SectionRow, gets the section layout.
        Item item = items.get(position);
        if (item instanceof DravoVioRow) {
            return R.layout.layout_skill_track_list_skill_track;
        } else if (item instanceof SkillTrackRow) {
            return R.layout.layout_skill_track_list_skill_track_onboarding;
        } else if (item instanceof JourneyRow) {
            return R.layout.layout_skill_track_list_subsection;
        }
        return R.layout.layout_skill_track_list_section;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, where
        // onBindViewHolder finds it again with getBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new Holder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Item item = items.get(position);
        View view = holder.itemView;
        if (item instanceof DravoVioRow) {
            DravoVioRow row = (DravoVioRow) item;
            JourneyItemBinding binding = (JourneyItemBinding) DataBindingUtil.getBinding(view);
            binding.trackTitle.setText(row.item.dravoVio.getTitle());
            binding.trackSubtitle.setText(row.item.dravoVio.getSubtitle());
            binding.journeyDescription.setText(R.string.track_list_upcoming);
            // When the row is in progress, title and subtitle turn INVISIBLE, keeping their space,
            // while the reveal layout shows; otherwise the reveal layout is GONE.
            int infoVisibility = row.inProgress ? View.INVISIBLE : View.VISIBLE;
            binding.trackTitle.setVisibility(infoVisibility);
            binding.trackSubtitle.setVisibility(infoVisibility);
            binding.revealLayout.setVisibility(row.inProgress ? View.VISIBLE : View.GONE);
            // The click listener is set on every bind, so a recycled view calls back with the row
            // now bound to it.
            view.setOnClickListener(clicked -> {
                if (row.upcoming) {
                    listener.onTrackShown(row);
                } else {
                    listener.onTrackRemoved(row);
                }
            });
        } else if (item instanceof SkillTrackRow) {
            SkillTrackRow row = (SkillTrackRow) item;
            TextView title = bindText(view, row.title, row.subtitle);
            // Without colours the text keeps whatever colour the view already has.
            if (row.colors != null) {
                title.setTextColor(ColorUtils.parseColor(title.getCurrentTextColor(), row.colors.getTitleColor()));
                TextView subtitle = view.findViewById(R.id.subtitle);
                subtitle.setTextColor(ColorUtils.parseColor(subtitle.getCurrentTextColor(), row.colors.getDescriptionColor()));
            }
        } else if (item instanceof JourneyRow) {
            JourneyRow row = (JourneyRow) item;
            bindText(view, row.title, row.subtitle);
        } else {
            // Every other row is taken as a SectionRow, as in getItemViewType; an Item of another
            // class would throw ClassCastException here.
            SectionRow row = (SectionRow) item;
            bindText(view, row.title, row.subtitle);
        }
    }

    /** Sets a header row's title and subtitle; an empty subtitle is hidden. Returns the title view. */
    private static TextView bindText(View view, String title, String subtitle) {
        TextView titleView = view.findViewById(R.id.title);
        TextView subtitleView = view.findViewById(R.id.subtitle);
        titleView.setText(title);
        subtitleView.setText(subtitle);
        // Null and empty both hide the subtitle; visibility is set on every bind, so a recycled
        // view shows its subtitle again when the new row has one.
        subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        return titleView;
    }

    /**
     * Keeps only the item view; bound data is found through the view's binding.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
