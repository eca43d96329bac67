package app.binding2;

import android.view.View;

import java.util.Collections;

import androidx.databinding.DataBindingComponent;

import adapter.FeedItemViewModel;
import app.ui.adapter.PostListener;
import app.ui.adapter.PostViewModel;

/**
 * Binding of layout activity_post_details, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * toolbar container PostDetailsActivity binds (its toolbar and the details fragment's container);
 * the post row and its listener are kept for the screen; the circle's name the toolbar shows (the
 * row's header) takes a touch, which the listener hears as a touch on the circle.
 */
public class ActivityPostDetailsBinding extends ToolbarContainerBinding {
    public ActivityPostDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(co.sylavik.app.R.id.container), root.findViewById(co.sylavik.app.R.id.toolbar));
        // The items are read when touched: the screen stores them in the fields.
        toolbar.setOnClickListener(view -> {
            if (primaryItem != null && primaryItem.getHeader() != null && secondaryItem != null) {
                secondaryItem.onCircleClicked(new PostViewModel(primaryItem.getPost().id(), primaryItem.getPost().circleId(),
                        Collections.emptyList()));
            }
        });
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
