package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.circles.items.CircleItemCallback;
import app.circles.items.CircleItemViewModel;

/**
 * Binding of layout layout_circle_tile, as co.sylavik.app.DataBinderMapperImpl builds it: the tile shows its circle (72)
 * and a tap hands the circle to the tile listener (39).
 */
public class LayoutCircleTileBinding extends ViewDataBinding {
    public CircleItemViewModel circle;
    public CircleItemCallback listener;

    public LayoutCircleTileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setOnClickListener(view -> listener.onCircleClicked(circle));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 72) {
            circle = (CircleItemViewModel) value;
        } else if (variableId == 39) {
            listener = (CircleItemCallback) value;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        ((TextView) getRoot()).setText(circle.name);
    }
}
