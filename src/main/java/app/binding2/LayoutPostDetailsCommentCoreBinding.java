package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.CommentContent;
import app.ui.adapter.PostListener;

/**
 * Binding of layout layout_post_details_comment_core, as co.sylavik.app.DataBinderMapperImpl builds it. It binds no view yet: the
 * views its users look up come with them. The outgoing comment (PostDetailsCommentBinding) includes it and hands it the
 * comment, its resending state and the alpha of its content.
 */
public class LayoutPostDetailsCommentCoreBinding extends ViewDataBinding {
    /** The comment shown. */
    public CommentContent content;
    public Boolean isResending;
    /** Told of a tap on the comment (app.dispatch2.PendingActionRunner). */
    public PostListener adapter;

    public LayoutPostDetailsCommentCoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** Dims (or restores) the whole comment. */
    public void setContentAlpha(float alpha) {
        getRoot().setAlpha(alpha);
    }

    public void setComment(CommentContent comment) {
        this.content = comment;
        requestRebind();
    }

    public void setAdapter(PostListener adapter) {
        this.adapter = adapter;
        requestRebind();
    }

    public void setIsResending(Boolean isResending) {
        this.isResending = isResending;
        requestRebind();
    }
}
