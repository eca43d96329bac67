/*
 * Holds the two views of a circle value item and three protected variables: the listener, whether
 * an action is allowed, and the item. No setters are declared here, so only the subclass fills and
 * reads them.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import app.circle3.CircleCreateValueItem;
import app.circle3.CircleCreateValueViewModel;

/**
 * Data-binding base of layout layout_circle_value_item: the views it binds and its variables. ClickableLabelBinding fills them.
 */
public abstract class ClickableLabelBindingBase extends ViewDataBinding {

    public final View actionView;
    public final ImageView imageView;
    protected CircleCreateValueViewModel.CircleListener action;
    /**
     * A Boolean object, so it is null until a value is set.
     */
    protected Boolean canAction;
    protected CircleCreateValueItem item;

    protected ClickableLabelBindingBase(Object bindingComponent, View root, View actionView, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.actionView = actionView;
        this.imageView = imageView;
    }
}
