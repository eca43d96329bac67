/*
 * Keeps final references to the comment row's views, handed in once by the subclass constructor,
 * and three protected variables that the subclass binds into them: a resend flag, an action
 * handler and a view state.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.ui.adapter.ActionHandler;
import app.ui.adapter.CommentViewState;

/**
 * Data-binding base of layout layout_post_details_outgoing_comment: the views it binds and its variables. PostDetailsCommentBinding fills them.
 */
public abstract class PostDetailsCommentBindingBase extends ViewDataBinding {

    /**
     * This is the included core layout's own binding, not a plain view, so its inner views are
     * reached through it.
     */
    public final LayoutPostDetailsCommentCoreBinding core;
    public final ImageView clearIcon;
    public final ProgressBar progress;
    public final TextView statusDescription;
    public final TextView statusText;
    /**
     * This flag is boxed, so it is null until the subclass sets it.
     */
    protected Boolean isResending;
    protected ActionHandler actionHandler;
    protected CommentViewState viewState;

    protected PostDetailsCommentBindingBase(Object bindingComponent, View root, LayoutPostDetailsCommentCoreBinding core, ImageView clearIcon, ProgressBar progress, TextView statusDescription, TextView statusText) {
        // The 1 gives ViewDataBinding one local observable field to track.
        super(bindingComponent, root, 1);
        this.core = core;
        this.clearIcon = clearIcon;
        this.progress = progress;
        this.statusDescription = statusDescription;
        this.statusText = statusText;
    }
}
