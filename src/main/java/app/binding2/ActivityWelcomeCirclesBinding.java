package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout activity_welcome_circles, as co.sylavik.app.DataBinderMapperImpl builds it: the progress, and the
 * welcome's content with its button on to pick circles.
 */
public class ActivityWelcomeCirclesBinding extends ViewDataBinding {
    public final View progress;
    public final View content;
    public final View pickButton;

    public ActivityWelcomeCirclesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.progress = root.findViewById(R.id.progress);
        this.content = root.findViewById(R.id.content);
        this.pickButton = root.findViewById(R.id.pickButton);
    }
}
