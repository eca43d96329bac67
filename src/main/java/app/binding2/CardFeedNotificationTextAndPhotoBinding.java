package app.binding2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.notifications.NotificationAdapter;
import app.notifications.TextAndPhotoItem;
import co.sylavik.app.R;
import tn.FeedUser;

/**
 * Binding of layout card_feed_notification_text_and_photo, as co.sylavik.app.DataBinderMapperImpl builds it: a
 * notification (72) beside its users' photo (a plain placeholder), who acted and what they did (liked or commented)
 * over the post's words, on a tinted background while unread; a touch on the row goes to the listener (39).
 */
public class CardFeedNotificationTextAndPhotoBinding extends ViewDataBinding {
    public final View photo;
    public final TextView title;
    public final TextView postText;
    public TextAndPhotoItem item;
    public NotificationAdapter.Listener listener;

    public CardFeedNotificationTextAndPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.photo = root.findViewById(R.id.photo);
        this.title = root.findViewById(R.id.title);
        this.postText = root.findViewById(R.id.postText);
        root.setOnClickListener(v -> listener.onNotificationClicked(item));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 72) {
            item = (TextAndPhotoItem) value;
        } else if (variableId == 39) {
            listener = (NotificationAdapter.Listener) value;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        List<String> names = new ArrayList<>();
        for (FeedUser user : item.notification.getUsers()) {
            names.add(user.getName());
        }
        title.setText(getRoot().getResources().getString(item.liked ? R.string.notification_feed_post_liked
                : R.string.notification_feed_post_commented, String.join(", ", names)));
        postText.setText(item.postText);
        getRoot().setBackgroundColor(item.read ? Color.WHITE : getRoot().getResources().getColor(R.color.notification_feed_unread, null));
    }
}
