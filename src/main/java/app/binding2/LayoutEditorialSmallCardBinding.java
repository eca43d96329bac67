/*
 * Holds the small editorial card's title view, found by id once when the binding is built; there
 * is no variable and no executeBindings, so nothing is filled in here.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout layout_editorial_small_card, as co.sylavik.app.DataBinderMapperImpl builds it: the card's title.
 */
public class LayoutEditorialSmallCardBinding extends ViewDataBinding {
    public final TextView title;

    public LayoutEditorialSmallCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Stays null if the layout has no view with this id.
        this.title = root.findViewById(R.id.title);
    }
}
