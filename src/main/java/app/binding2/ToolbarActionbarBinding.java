package app.binding2;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;

/** Data binding of the included layout toolbar_actionbar: the action bar toolbar, with the views its users reach. */
public class ToolbarActionbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ToolbarActionbarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
    }
}
