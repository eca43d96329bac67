/*
 * Builds its rows in code: getItemViewType sorts items into header or tile, onCreateViewHolder
 * makes a padded title-over-subtitle block or a lone TextView tile, and onBindViewHolder fills
 * text, colours, height and opacity. Items are read live from the view model on each call, so its
 * list may only change along with an adapter notification.
 */
package solvivex;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.shared.DisplayUtils;

/**
 * Shows a SolviVex view model's rows: the header (title over subtitle) and one coloured tile per
 * entry, its text at the bottom; a picked tile is fully opaque, the others faded. A tap on a tile
 * picks or drops it through the view model.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    /**
     * Any item that is not a HeaderItem counts as a tile.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ENTRY = 1;

    private final ViewModel viewModel;

    public ItemAdapter(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * For a tile the TextView is the whole row and subtitle is null, so only header binding may
     * touch subtitle.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        Holder(View itemView, TextView title, TextView subtitle) {
            super(itemView);
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    /**
     * A null or empty string gives the fallback; any other value goes to Color.parseColor, which
     * throws on a colour it cannot parse.
     */
    static int color(String value, int fallback) {
        return value == null || value.isEmpty() ? fallback : Color.parseColor(value);
    }

    @Override
    public int getItemViewType(int position) {
        return viewModel.getItems().get(position) instanceof HeaderItem ? TYPE_HEADER : TYPE_ENTRY;
    }

    @Override
    public int getItemCount() {
        return viewModel.getItems().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int spacing = DisplayUtils.dpToPx(viewModel.getItemSpacing());
        TextView title = new TextView(parent.getContext());
        if (viewType == TYPE_HEADER) {
            LinearLayout header = new LinearLayout(parent.getContext());
            header.setOrientation(LinearLayout.VERTICAL);
            header.setPadding(spacing, spacing, spacing, spacing);
            TextView subtitle = new TextView(parent.getContext());
            header.addView(title);
            header.addView(subtitle);
            return new Holder(header, title, subtitle);
        }
        title.setGravity(Gravity.BOTTOM | Gravity.START);
        title.setPadding(spacing, spacing, spacing, spacing);
        // Height 0 is a placeholder: onBindViewHolder sets it from the entry's size on every bind.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // Half the spacing on each side, so two neighbouring tiles end one full spacing apart:
        // with Large, 12 dp of spacing gives 6 dp margins and 12 dp between tiles.
        params.setMargins(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
        title.setLayoutParams(params);
        return new Holder(title, title, null);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = viewModel.getItems().get(position);
        if (item instanceof HeaderItem) {
            HeaderItem header = (HeaderItem) item;
            holder.title.setText(header.getTitle());
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, header.getTitleSizeSp());
            holder.subtitle.setText(header.getSubtitle());
            return;
        }
        // Only HeaderItem and ItemEntry may be in the list; anything else fails this cast.
        ItemEntry entry = (ItemEntry) item;
        holder.title.setText(entry.getText());
        holder.title.setTextColor(color(entry.getTextColor(), Color.WHITE));
        holder.title.setBackgroundColor(color(entry.getBackgroundColor(), Color.DKGRAY));
        holder.title.getLayoutParams().height = DisplayUtils.dpToPx(entry.getSize().getHeightDp());
        holder.title.setAlpha(viewModel.isSelected(entry) ? 1f : 0.6f);
        holder.title.setOnClickListener(view -> {
            viewModel.onItemClicked(entry);
            // Rebinds just this row so its opacity follows the new pick; a pick refused at the
            // maximum still rebinds, unchanged.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }
}
