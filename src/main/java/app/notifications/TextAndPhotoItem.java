package app.notifications;

import feed2.FeedItem;

/**
 * A notification of the notification feed shown as text beside a photo
 * (card_feed_notification_text_and_photo): a like or a comment on one of the user's posts, keyed by
 * its id, and whether it is drawn read (its own read state, or a touch since).
 */
public class TextAndPhotoItem extends FeedItem {
    public final String key;
    public final NotificationItem notification;
    public final boolean liked;
    public final String postId;
    public final String postText;
    public final String feedId;
    /** The post's feed type: 1 a circle's, 2 a live challenge's (android.support.v4.media.session.f_2.n names it). */
    public final int feedType;
    public boolean read;

    public TextAndPhotoItem(NotificationItem notification) {
        this.notification = notification;
        this.liked = notification instanceof PostLikedNotification;
        if (liked) {
            PostLikedNotification like = (PostLikedNotification) notification;
            key = like.getId();
            postId = like.getPostId();
            postText = like.getPostText();
            feedId = like.getFeedId();
            feedType = like.getFeedType();
        } else {
            PostCommentedNotification comment = (PostCommentedNotification) notification;
            key = comment.getId();
            postId = comment.getPostId();
            postText = comment.getPostText();
            feedId = comment.getFeedId();
            feedType = comment.getFeedType();
        }
        this.read = notification.isRead();
    }

    /** The post's link: a circle's post by its circle, a live challenge's by its feed. */
    public String postLink() {
        return tn.Post.linkPath(feedType == 1, postId, feedId);
    }

    @Override
    public String getKey() {
        return key;
    }
}
