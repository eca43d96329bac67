/*
 * Fills the discover list's title row: setVariable under id 72 stores the CircleTitleItem, and
 * executeBindings later copies its title and description into the two text views found in the
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import circlelist.CircleTitleItem;
import co.sylavik.app.R;

/**
 * Binding of layout layout_circles_discover_top_bar, as co.sylavik.app.DataBinderMapperImpl builds it: the pick-circles
 * list's first row (72, a CircleTitleItem), its title and description.
 */
public class LayoutCirclesDiscoverTopBarBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView description;
    public CircleTitleItem item;

    public LayoutCirclesDiscoverTopBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.description = root.findViewById(R.id.description);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false and leave item as it was, telling the caller this binding has no
        // such variable.
        if (variableId != 72) {
            return false;
        }
        item = (CircleTitleItem) value;
        return true;
    }

    @Override
    protected void executeBindings() {
        // item must already be set under id 72 before this runs.
        title.setText(item.getTitle());
        description.setText(item.getDescription());
    }
}
