package icons;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.habit.flags.HabitFlags;
import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

import co.sylavik.app.ui.views.RevealImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The icon grid of the create-habit and create-med screens (their pager pages are AdapterGridLayouts
 * sharing this adapter): one cell per HabitFlags, whose title is the icon and subtitle its colour.
 * The selected icon is checked while the grid is selectable; a locked icon that is not selected is
 * dimmed, since tapping it asks for premium.
 */
public final class HabitIconAdapter extends BaseAdapter {
    public final Context context;
    public final Picasso picasso;
    public final List<HabitFlags> items;
    /** When false no icon shows as checked (CreateMedFragment clears it for a habit it may not edit). */
    public boolean selectable = true;
    /** When set, the pages tell the adapter how many columns one page holds (setColumnCount). */
    public boolean columnLimited;
    public int columnCount;

    public HabitIconAdapter(Context context, Picasso picasso, List<HabitFlags> items) {
        this.context = context;
        this.picasso = picasso;
        this.items = items;
    }

    public final void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final HabitFlags getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RevealImageView iconView = convertView instanceof RevealImageView ? (RevealImageView) convertView : new RevealImageView(context);
        int size = DisplayUtils.dpToPx(56);
        iconView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        HabitFlags item = items.get(position);
        iconView.setColor(ColorUtils.parseColor(0, item.subtitle));
        picasso.load(item.title).into(iconView, null);
        iconView.setChecked(selectable && item.selected);
        iconView.setAlpha(item.locked && !item.selected ? 0.4f : 1f);
        return iconView;
    }
}
