package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Data binding of the included layout layout_editorial_solnezo_badge: the badge of a challenge intro, with the views its users reach. */
public class EditorialSolneZoBadgeBinding extends ViewDataBinding {

    public EditorialSolneZoBadgeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
