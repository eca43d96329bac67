/*
 * Abstract binding base holding a FrameLayout and a Toolbar, plus two public fields for a feed
 * item view model and a post listener that subclasses set through the abstract setters. No local
 * fields are observed.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import adapter.FeedItemViewModel;
import app.ui.adapter.PostListener;

public abstract class ToolbarContainerBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final Toolbar toolbar;
    /**
     * Public fields with no logic here; only subclasses update them through the abstract setters.
     */
    public FeedItemViewModel primaryItem;
    public PostListener secondaryItem;

    public ToolbarContainerBinding(Object bindingComponent, View view, FrameLayout container, Toolbar toolbar) {
        // The 0 passed to ViewDataBinding means no local fields are observed.
        super(bindingComponent, view, 0);
        this.container = container;
        this.toolbar = toolbar;
    }

    public abstract void setSecondaryItem(PostListener secondaryItem);

    public abstract void setPrimaryItem(FeedItemViewModel primaryItem);
}
