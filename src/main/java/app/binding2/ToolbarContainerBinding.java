package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.PrimaryToolbarItem;
import app.ui.adapter.SecondaryToolbarItem;

/**
 * Base for toolbar bindings. The subclass setters store the primary and secondary items in the
 * fields below and decide how they are bound.
 */
public abstract class ToolbarContainerBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final Toolbar toolbar;
    public PrimaryToolbarItem primaryItem;
    public SecondaryToolbarItem secondaryItem;

    public ToolbarContainerBinding(Object bindingComponent, View view, FrameLayout container, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.toolbar = toolbar;
    }

    public abstract void setSecondaryItem(SecondaryToolbarItem secondaryItem);

    public abstract void setPrimaryItem(PrimaryToolbarItem primaryItem);
}
