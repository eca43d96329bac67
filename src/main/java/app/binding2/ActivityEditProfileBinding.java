package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_edit_profile, as co.sylavik.app.DataBinderMapperImpl builds it. It binds no view yet: the
 * views its users look up come with them.
 */
public class ActivityEditProfileBinding extends ViewDataBinding {
    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
    }
}
