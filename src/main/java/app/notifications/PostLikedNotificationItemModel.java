/*
 * Value object for a notification that a post was liked. It holds the id, the users involved, read
 * and seen flags, the date, post id and text, and feed id and type. Every reference field except
 * users must be non-null and the feed type must not be 0, otherwise the constructor throws
 * NullPointerException. equals, hashCode and toString use all nine fields.
 */
package app.notifications;

import java.util.List;

import org.joda.time.DateTime;

import app.callbacks3.IntHelper;
import tn.FeedUser;

public final class PostLikedNotificationItemModel extends PostLikedNotification {
    public final String id;
    public final List<FeedUser> users;
    public final boolean isRead;
    public final boolean isSeen;
    public final DateTime date;
    public final String postId;
    public final String postText;
    public final String feedId;
    public final int feedType;

    /**
     * feedType is the first parameter although it is declared last among the fields, and users
     * comes after feedId, so positional calls must follow this order.
     */
    public PostLikedNotificationItemModel(int feedType,
                                          String id,
                                          String postId,
                                          String postText,
                                          String feedId,
                                          List<FeedUser> users,
                                          DateTime date,
                                          boolean isRead,
                                          boolean isSeen) {

        // Validation runs in the order id, date, postId, postText, feedId, feedType, so the first
        // bad argument in that order is the one reported.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        // users has no null check; a null list passes construction but makes equals and hashCode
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
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PostLikedNotificationItemModel) {
            // The class is final, so only this exact class passes the instanceof test; another
            // PostLikedNotification with the same values compares unequal.
            PostLikedNotificationItemModel model = (PostLikedNotificationItemModel) (PostLikedNotification) o;
            return id.equals(model.id) && users.equals(model.users) && isRead == model.isRead
                && isSeen == model.isSeen && date.equals(model.date) && postId.equals(model.postId)
                && postText.equals(model.postText) && feedId.equals(model.feedId)
                && IntHelper.areEqual(feedType, model.feedType);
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
        // Starts from id's hash XOR 0xf4243 and then, for each further field in declaration order,
        // multiplies by 1000003 and XORs in that field's hash. Booleans map to 1231 for true and
        // 1237 for false.
        return ((((((((id.hashCode() ^ 0xf4243) * 1000003 ^ users.hashCode()) * 1000003 ^ (isRead ? 1231 : 1237))
                * 1000003 ^ (isSeen ? 1231 : 1237)) * 1000003 ^ date.hashCode()) * 1000003 ^ postId.hashCode())
                * 1000003 ^ postText.hashCode()) * 1000003 ^ feedId.hashCode()) * 1000003 ^ IntHelper.hash(feedType);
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
        // Plain string concatenation prints every field, while feedType goes through a helper
        // instead of printing as a raw number.
        return "PostLikedNotificationItemModel{id=" + id + ", users=" + users + ", isRead=" + isRead + ", isSeen="
                + isSeen + ", date=" + date + ", postId=" + postId + ", postText=" + postText + ", feedId=" + feedId
                + ", feedType=" + android.support.v4.media.session.f_2.n(feedType) + "}";
    }
}
