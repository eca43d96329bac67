package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.items.CommentItem;
import app.ui.adapter.PostListener;
import app.ui.text.TextBinder;
import co.sylavik.app.R;

/**
 * Binding of layout layout_post_details_comment, as co.sylavik.app.DataBinderMapperImpl builds it:
 * a posted comment (72) under the post shows its author, how long ago it was written and its text;
 * a touch on it tells the post listener (39).
 */
public class LayoutPostDetailsCommentBinding extends ViewDataBinding {
    public final TextView commentAuthor;
    public final TextView commentTime;
    public final TextView commentText;
    private CommentItem comment;
    private PostListener listener;

    public LayoutPostDetailsCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        commentAuthor = root.findViewById(R.id.commentAuthor);
        commentTime = root.findViewById(R.id.commentTime);
        commentText = root.findViewById(R.id.commentText);
        root.setOnClickListener(view -> listener.onCommentClicked(comment.getContent()));
    }

    /** The read-only flag (33) is taken and not used. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 72) {
            comment = (CommentItem) value;
            TextBinder.setText(commentAuthor, comment.getContent().authorName);
            TextBinder.setText(commentTime, comment.getRelativeTimeLabel());
            TextBinder.setText(commentText, comment.getContent().text);
            return true;
        } else if (variableId == 39) {
            listener = (PostListener) value;
            return true;
        }
        return variableId == 33;
    }
}
