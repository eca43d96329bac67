/*
 * Value object for a notification that a post received a comment. It carries its id, the users
 * involved, read and seen flags, the date, post id and text, feed id and type, and the comment id.
 * The constructor rejects, with NullPointerException, a null in every reference field except
 * users, and also a feed type of 0. equals and hashCode cover every field, so two instances with
 * the same values behave alike in sets and as map keys.
 */
package app.notifications;

import java.util.List;

import org.joda.time.DateTime;

import app.callbacks3.IntHelper;
import tn.FeedUser;
import app.camera.impl.ToStringHelper;

public final class PostCommentedNotificationItemModel extends PostCommentedNotification {
    public final String id;
    public final List<FeedUser> users;
    public final boolean isRead;
    public final boolean isSeen;
    public final DateTime date;
    public final String postId;
    public final String postText;
    public final String feedId;
    public final int feedType;
    public final String commentId;

    /**
     * The parameter order differs from the field order: feedType comes first and commentId sits
     * before users, so callers must follow this signature.
     */
    public PostCommentedNotificationItemModel(
        int feedType,
        String id,
        String postId,
        String postText,
        String feedId,
        String commentId,
        List<FeedUser> users,
        DateTime date,
        boolean isRead,
        boolean isSeen) {

        // Checks run in the order id, date, postId, postText, feedId, feedType, commentId, so when
        // several arguments are bad the exception names the first of these.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        // users is stored without a null check, so a null list later makes equals and hashCode
        // throw NullPointerException.
        this.users = users;
        this.isRead = isRead;
        this.isSeen = isSeen;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        if (postId == null) {
            throw new NullPointerException("Null postId");
        }
        this.postId = postId;
        if (postText == null) {
            throw new NullPointerException("Null postText");
        }
        this.postText = postText;
        if (feedId == null) {
            throw new NullPointerException("Null feedId");
        }
        this.feedId = feedId;
        // 0 stands for a missing feed type
        if (feedType == 0) {
            throw new NullPointerException("Null feedType");
        }
        this.feedType = feedType;
        if (commentId == null) {
            throw new NullPointerException("Null commentId");
        }
        this.commentId = commentId;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public List<FeedUser> getUsers() {
        return users;
    }

    @Override
    public String getPostText() {
        return postText;
    }

    @Override
    public int getFeedType() {
        return feedType;
    }

    @Override
    public String getCommentId() {
        return commentId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The class is final, so only this exact class matches; any other
        // PostCommentedNotification compares unequal even when it holds the same values.
        if (o instanceof PostCommentedNotificationItemModel) {
            PostCommentedNotification that = (PostCommentedNotification) o;
            PostCommentedNotificationItemModel model = (PostCommentedNotificationItemModel) that;
            return id.equals(model.id) && users.equals(model.users) && isRead == model.isRead
                && isSeen == model.isSeen && date.equals(model.date) && postId.equals(model.postId)
                && postText.equals(model.postText) && feedId.equals(model.feedId)
                && IntHelper.areEqual(feedType, model.feedType) && commentId.equals(that.getCommentId());
        }
        return false;
    }

    @Override
    public String getFeedId() {
        return feedId;
    }

    @Override
    public DateTime getDate() {
        return date;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field in declaration order.
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        return (((((((((id.hashCode() ^ 0xf4243) * 1000003 ^ users.hashCode()) * 1000003 ^ (isRead ? 1231 : 1237))
                * 1000003 ^ (isSeen ? 1231 : 1237)) * 1000003 ^ date.hashCode()) * 1000003 ^ postId.hashCode())
                * 1000003 ^ postText.hashCode()) * 1000003 ^ feedId.hashCode()) * 1000003 ^ IntHelper.hash(feedType))
                * 1000003 ^ commentId.hashCode();
    }

    @Override
    public String getPostId() {
        return postId;
    }

    @Override
    public boolean isRead() {
        return isRead;
    }

    @Override
    public String toString() {
        // commentId is passed to the helper together with the closing brace, after all the other
        // fields have been appended.
        return ToStringHelper.appendAndBuild(new StringBuilder("PostCommentedNotificationItemModel{id=").append(id)
                .append(", users=").append(users).append(", isRead=").append(isRead).append(", isSeen=").append(isSeen)
                .append(", date=").append(date).append(", postId=").append(postId).append(", postText=")
                .append(postText).append(", feedId=").append(feedId).append(", feedType=")
                .append(android.support.v4.media.session.f_2.n(feedType)).append(", commentId="), commentId, "}");
    }
}
