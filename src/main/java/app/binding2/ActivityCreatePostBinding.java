package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/** Data binding of layout activity_create_post (CreatePostActivity): its toolbar over the post editor's container and
 * the loading overlay. */
public class ActivityCreatePostBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    /** The loading overlay over the editor; it has no action, so its button stays hidden. */
    public final LayoutLoadingShareBinding loadingLayout;

    public ActivityCreatePostBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.loadingLayout = new LayoutLoadingShareBinding(bindingComponent, root.findViewById(R.id.loadingContainer));
        this.loadingLayout.actionButton.setVisibility(View.GONE);
        setRootTag(root);
    }
}
