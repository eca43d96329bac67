/*
 * Builds the binding for one tab with the same steps as the bar: views[0] is the root, the icon,
 * title and badge are found in it by id, and all the roots are then tagged with this binding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.bottomnavigation.tabview.BottomNavigationImageView;

/** Data binding of layout_simple_bottom_navigation_item: a tab's icon, title and badge. */
public class LayoutSimpleBottomNavigationItemBinding extends ViewDataBinding {

    public final BottomNavigationImageView icon;
    public final TextView title;
    /**
     * A plain View with no binding logic, so showing or hiding the badge is left to whoever fills
     * the tab.
     */
    public final View badge;

    public LayoutSimpleBottomNavigationItemBinding(DataBindingComponent bindingComponent, View[] views) {
        super(bindingComponent, views[0], 0);
        View root = views[0];
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        this.badge = root.findViewById(R.id.badge);
        setRootTag(views);
    }
}
