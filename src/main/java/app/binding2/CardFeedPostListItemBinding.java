package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.items.PostItem;
import app.ui.adapter.PostListener;
import app.ui.adapter.PostViewModel;
import app.ui.longclick.ImageViewsKt;
import app.ui.text.TextBinder;
import co.sylavik.app.R;

/**
 * Binding of layout card_feed_post_list_item, as co.sylavik.app.DataBinderMapperImpl builds it: a
 * post row (72) shows its author, time, text and like and comment counts; the row and its buttons
 * tell the post listener (39) of their taps.
 */
public class CardFeedPostListItemBinding extends ViewDataBinding {
    public final ImageView authorPhoto;
    public final TextView authorName;
    public final TextView postTime;
    public final TextView postText;
    public final TextView likeButton;
    public final TextView commentButton;
    private PostItem item;
    private PostListener listener;

    public CardFeedPostListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        authorPhoto = root.findViewById(R.id.authorPhoto);
        authorName = root.findViewById(R.id.authorName);
        postTime = root.findViewById(R.id.postTime);
        postText = root.findViewById(R.id.postText);
        likeButton = root.findViewById(R.id.likeButton);
        commentButton = root.findViewById(R.id.commentButton);
        root.setOnClickListener(view -> {
            if (listener != null && item != null) {
                listener.onPostClicked(post());
            }
        });
        likeButton.setOnClickListener(view -> {
            if (listener != null && item != null) {
                listener.onLikeButtonClicked(post());
            }
        });
        commentButton.setOnClickListener(view -> {
            if (listener != null && item != null) {
                listener.onCommentButtonClicked(post());
            }
        });
        root.findViewById(R.id.shareButton).setOnClickListener(view -> {
            if (listener != null && item != null) {
                listener.onShareClicked(post());
            }
        });
        root.findViewById(R.id.menuButton).setOnClickListener(view -> {
            if (listener != null && item != null) {
                listener.onMenuClicked(post());
            }
        });
    }

    /** The row's post and its menu's actions as its listener takes them. */
    private PostViewModel post() {
        return new PostViewModel(item.getId(), item.getPost() != null ? item.getPost().circleId() : null, item.getMenuItems());
    }

    /** The row's liked state and counts, read again when PostViewHolderBinder updates the row's post. */
    @Override
    protected void executeBindings() {
        if (item != null) {
            likeButton.setActivated(Boolean.TRUE.equals(item.getLiked().getValue()));
            likeButton.setText(String.valueOf(item.getLikeCount().getValue()));
            commentButton.setText(String.valueOf(item.getCommentCount().getValue()));
        }
    }

    /** 72 is the post row, 39 the post listener; the post settings (28) are taken and not shown. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // A row of another type (the refreshing row, which has no layout of its own) is not shown.
        if (variableId == 72 && value instanceof PostItem) {
            item = (PostItem) value;
            TextBinder.setText(authorName, item.getAuthorName());
            TextBinder.setText(postTime, item.getTime());
            TextBinder.setText(postText, item.getText());
            ImageViewsKt.loadImage(authorPhoto, item.getAuthorPhotoUrl());
            executeBindings();
            return true;
        } else if (variableId == 39) {
            listener = (PostListener) value;
            return true;
        } else if (variableId == 72) {
            item = null;
        }
        return variableId == 28;
    }
}
