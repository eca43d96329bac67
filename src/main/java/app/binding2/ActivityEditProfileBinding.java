package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout activity_edit_profile, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * toolbar and the loading view EditProfileActivity uses.
 */
public class ActivityEditProfileBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final View loadingView;

    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        this.toolbar = roots[0].findViewById(R.id.toolbar);
        this.loadingView = roots[0].findViewById(R.id.loadingView);
    }
}
