package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Data binding of the included empty-state layout of a list screen; its users only bind it. */
public class LayoutEmptyBinding extends ViewDataBinding {

    public LayoutEmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static LayoutEmptyBinding bind(View view) {
        return new LayoutEmptyBinding(null, view);
    }
}
