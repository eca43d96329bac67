package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch2.PendingActionRunner;
import app.ui.adapter.CommentContent;
import app.ui.adapter.PostListener;
import app.ui.text.TextBinder;
import co.sylavik.app.R;

/**
 * Binding of layout layout_post_details_comment_core, as co.sylavik.app.DataBinderMapperImpl builds it: the comment's
 * author and text. The outgoing comment (PostDetailsCommentBinding) includes it and hands it the comment, its resending
 * state and the alpha of its content.
 */
public class LayoutPostDetailsCommentCoreBinding extends ViewDataBinding implements PendingActionRunner.Listener {
    /** The comment shown. */
    public CommentContent content;
    public Boolean isResending;
    /** Told of a tap on the comment (app.dispatch2.PendingActionRunner). */
    public PostListener adapter;

    public final TextView commentAuthor;
    public final TextView commentText;

    public LayoutPostDetailsCommentCoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        commentAuthor = root.findViewById(R.id.commentAuthor);
        commentText = root.findViewById(R.id.commentText);
        root.setOnClickListener(view -> new PendingActionRunner(this).invoke());
    }

    /** Shows the comment's author and text. */
    @Override
    protected void executeBindings() {
        TextBinder.setText(commentAuthor, content != null ? content.authorName : null);
        TextBinder.setText(commentText, content != null ? content.text : null);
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
