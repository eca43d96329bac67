package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_fullscreen_alarm, as co.sylavik.app.DataBinderMapperImpl builds it. It binds no view yet: the
 * views its users look up come with them.
 */
public class ActivityFullscreenAlarmBinding extends ViewDataBinding {
    public ActivityFullscreenAlarmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
