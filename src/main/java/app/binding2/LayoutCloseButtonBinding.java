package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout layout_close_button, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * close button and the container that shows or hides it.
 */
public class LayoutCloseButtonBinding extends ViewDataBinding {
    public final View closeContainer;
    public final ImageView closeButton;

    public LayoutCloseButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.closeContainer = root;
        this.closeButton = root.findViewById(R.id.closeButton);
    }
}
