package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/** Data binding of layout activity_sphere_letter (GarvoLixActivity): its toolbar over the letter's container. */
public class ActivityGarvoLixBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ActivityGarvoLixBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        setRootTag(root);
    }
}
