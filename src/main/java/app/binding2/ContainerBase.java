package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout activity_circles_discover: the views it binds. ContainerBinding fills them.
 */
public abstract class ContainerBase extends ViewDataBinding {

    public final FrameLayout container;
    public final Toolbar toolbar;

    protected ContainerBase(Object bindingComponent, View root, FrameLayout container, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.toolbar = toolbar;
    }
}
