package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout activity_circles_pick_initial, as co.sylavik.app.DataBinderMapperImpl builds it: the compact title and
 * the joined-circles progress that PickInitialCirclesFragment fills in.
 */
public class ActivityCirclesPickInitialBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView progressView;

    public ActivityCirclesPickInitialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleView = root.findViewById(R.id.titleView);
        this.progressView = root.findViewById(R.id.progressView);
    }
}
