package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_circles_pick_initial, as co.sylavik.app.DataBinderMapperImpl builds it. It binds no view yet: the
 * views its users look up come with them.
 */
public class ActivityCirclesPickInitialBinding extends ViewDataBinding {
    public ActivityCirclesPickInitialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
