package app.binding2;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;

/** Data binding of the included layout layout_toolbar: the toolbar of a challenge screen, with the views its users reach. */
public class LayoutToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public LayoutToolbarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    public static LayoutToolbarBinding bind(View view) {
        return new LayoutToolbarBinding(null, view);
    }
}
