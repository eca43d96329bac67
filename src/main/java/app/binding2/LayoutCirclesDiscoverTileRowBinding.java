/*
 * Binds one row of the circles discover list: setVariable stores the section under id 72 and the
 * tile listener under id 39, and executeBindings then writes the section's title and subtitle and
 * hands its circles, the tile layout and the listener to FragmentCirclesDiscoverBinding.showRows
 * to fill the tiles list.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.circles.items.CircleItemCallback;
import circlelist.CircleItemsSection;
import co.sylavik.app.R;

/**
 * Binding of layout layout_circles_discover_tile_row, as co.sylavik.app.DataBinderMapperImpl builds it: a section of the
 * discover list (72) with its title, subtitle and circle tiles, each tile bound with the tile listener (39).
 */
public class LayoutCirclesDiscoverTileRowBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final RecyclerView tiles;
    public CircleItemsSection section;
    public CircleItemCallback listener;

    public LayoutCirclesDiscoverTileRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.tiles = root.findViewById(R.id.tiles);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 72) {
            section = (CircleItemsSection) value;
        } else if (variableId == 39) {
            listener = (CircleItemCallback) value;
        } else {
            // Any other id returns false, telling the caller this binding has no variable with
            // that id.
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Reads section without a null check, so the section must be set before bindings are
        // executed.
        title.setText(section.getTitle());
        subtitle.setText(section.getSubtitle());
        FragmentCirclesDiscoverBinding.showRows(tiles, R.layout.layout_circle_tile, section.getCircles(), listener);
    }
}
