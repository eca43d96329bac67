package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Arrays;

import app.feed.items.PostItem;
import app.feed.model.ItemAction;
import app.ui.adapter.PostListener;
import app.ui.adapter.PostViewModel;
import app.ui.text.TextBinder;
import co.sylavik.app.R;

/**
 * Binding of layout layout_post_details_main, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * post (72) at the top of its details shows its author, text and like and comment counts; its like,
 * comment, share and menu buttons tell the post listener (39) of their taps.
 */
public class LayoutPostDetailsMainBinding extends ViewDataBinding {
    public final TextView authorName;
    public final TextView postText;
    public final TextView likeButton;
    public final TextView commentButton;
    private PostItem item;
    private PostListener listener;

    public LayoutPostDetailsMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        authorName = root.findViewById(R.id.authorName);
        postText = root.findViewById(R.id.postText);
        likeButton = root.findViewById(R.id.likeButton);
        commentButton = root.findViewById(R.id.commentButton);
        likeButton.setOnClickListener(view -> listener.onLikeButtonClicked(post()));
        commentButton.setOnClickListener(view -> listener.onCommentButtonClicked(post()));
        root.findViewById(R.id.shareButton).setOnClickListener(view -> listener.onShareClicked(post()));
        root.findViewById(R.id.menuButton).setOnClickListener(view -> listener.onMenuClicked(post()));
    }

    /** The post as its listener takes it, its menu offering copy and report. */
    private PostViewModel post() {
        return new PostViewModel(item.getId(), item.getPost() != null ? item.getPost().circleId() : null,
                Arrays.asList(ItemAction.COPY, ItemAction.REPORT));
    }

    /** The post's liked state and counts, read again when PostLikeHelper updates the row's post. */
    @Override
    protected void executeBindings() {
        if (item != null) {
            likeButton.setActivated(Boolean.TRUE.equals(item.getLiked().getValue()));
            likeButton.setText(String.valueOf(item.getLikeCount().getValue()));
            commentButton.setText(String.valueOf(item.getCommentCount().getValue()));
        }
    }

    /** 72 is the post, 39 the post listener; the main options (28) are taken and not used. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 72) {
            item = (PostItem) value;
            TextBinder.setText(authorName, item.getAuthorName());
            TextBinder.setText(postText, item.getText());
            executeBindings();
            return true;
        } else if (variableId == 39) {
            listener = (PostListener) value;
            return true;
        }
        return variableId == 28;
    }
}
