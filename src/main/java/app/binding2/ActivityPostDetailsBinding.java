package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import adapter.FeedItemViewModel;
import app.ui.adapter.PostListener;

/**
 * Binding of layout activity_post_details, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * toolbar container PostDetailsActivity binds (its toolbar and the details fragment's container);
 * the post row and its listener are kept for the screen.
 */
public class ActivityPostDetailsBinding extends ToolbarContainerBinding {
    public ActivityPostDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(co.sylavik.app.R.id.container), root.findViewById(co.sylavik.app.R.id.toolbar));
    }

    @Override
    public void setSecondaryItem(PostListener secondaryItem) {
        this.secondaryItem = secondaryItem;
    }

    @Override
    public void setPrimaryItem(FeedItemViewModel primaryItem) {
        this.primaryItem = primaryItem;
    }
}
