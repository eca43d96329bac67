package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout activity_login: the toolbar and the container the login steps are
 * shown in. ActivityLoginBinding fills them.
 */
public abstract class ActivityLoginBindingBase extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout container;

    protected ActivityLoginBindingBase(Object bindingComponent, View root, Toolbar toolbar, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.container = container;
    }
}
