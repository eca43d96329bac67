package content;

import org.joda.time.DateTime;

import java.util.Collections;
import java.util.List;

import pledge.model.CircleInfo;
import pledge.model.PledgeInfo;

import feed.Item;

import tn.Attachment;
import tn.IdentifiedItem;
import tn.FeedUser;
import tn.Post;
import tn.PostType;

/**
 * A post of a circle feed as the screens show it: who wrote it, in which circle, its text and
 * counts, and the reader's like. Values don't change; copyWith gives a changed copy.
 */
public class ContentItem implements Item, java.io.Serializable {
    public final String id;
    public final String circleId;
    public final String userId;
    public final String text;
    public final int circleCount;
    public final int likeCount;
    public final int commentCount;
    public final DateTime createdAt;
    public final String imageUrl;
    public final String userName;
    public final String userAvatar;
    public final boolean liked;
    public final boolean pinned;
    public final String link;
    public final Object linkPreview;
    public final List<Object> reactions;
    public PledgeInfo pledgeInfo;
    public boolean announcement;
    public boolean read;
    public boolean featured;
    public boolean dailyPledge;
    public int viewCount;
    /** The badge text shown beside the author, or null. */
    public String badge;
    public boolean bookmarkEnabled;
    public boolean ownedByUser;
    public boolean moderatorPost;

    public ContentItem(String id, String circleId, String userId, String text, int circleCount, int likeCount,
                       int commentCount, DateTime createdAt, String imageUrl, String userName, String userAvatar,
                       boolean liked, boolean pinned, String link, Object linkPreview, List<Object> reactions) {
        this.id = id;
        this.circleId = circleId;
        this.userId = userId;
        this.text = text;
        this.circleCount = circleCount;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.createdAt = createdAt;
        this.imageUrl = imageUrl;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.liked = liked;
        this.pinned = pinned;
        this.link = link;
        this.linkPreview = linkPreview;
        this.reactions = reactions != null ? reactions : Collections.emptyList();
    }

    /** A copy with the given values; the pledge and flags are carried over. */
    public ContentItem copyWith(String id, String circleId, String userId, String text, int circleCount, int likeCount,
                                int commentCount, DateTime createdAt, String imageUrl, String userName,
                                String userAvatar, boolean liked, boolean pinned, String link, Object linkPreview,
                                List<Object> reactions) {
        ContentItem copy = new ContentItem(id, circleId, userId, text, circleCount, likeCount, commentCount, createdAt,
                imageUrl, userName, userAvatar, liked, pinned, link, linkPreview, reactions);
        copy.pledgeInfo = this.pledgeInfo;
        copy.announcement = this.announcement;
        copy.read = this.read;
        copy.featured = this.featured;
        copy.dailyPledge = this.dailyPledge;
        copy.viewCount = this.viewCount;
        copy.badge = this.badge;
        copy.bookmarkEnabled = this.bookmarkEnabled;
        copy.ownedByUser = this.ownedByUser;
        copy.moderatorPost = this.moderatorPost;
        return copy;
    }

    public String id() {
        return id;
    }

    public String circleId() {
        return circleId;
    }

    public String userId() {
        return userId;
    }

    public String text() {
        return text;
    }

    public int circleCount() {
        return circleCount;
    }

    public int likeCount() {
        return likeCount;
    }

    public int commentCount() {
        return commentCount;
    }

    public int likesCount() {
        return likeCount;
    }

    public int commentsCount() {
        return commentCount;
    }

    /** The author (id, name and picture), or null for an item without one. */
    public FeedUser author() {
        return userId != null ? new FeedUser(userId, userName, userAvatar) : null;
    }

    public FeedUser getAuthor() {
        return author();
    }

    /** The users who liked the post, as its reactions name them. */
    public List<IdentifiedItem> isLikedBy() {
        List<IdentifiedItem> likers = new java.util.ArrayList<>();
        for (Object reaction : reactions) {
            if (reaction instanceof IdentifiedItem) {
                likers.add((IdentifiedItem) reaction);
            }
        }
        return likers;
    }

    public CircleInfo circle() {
        return getCircle();
    }

    public PledgeInfo pledge() {
        return pledgeInfo;
    }

    /** The kind of post (getType). */
    public PostType subtype() {
        return getType();
    }

    public String badge() {
        return badge;
    }

    public boolean isBookmarkEnabled() {
        return bookmarkEnabled;
    }

    public boolean isOwnedByUser() {
        return ownedByUser;
    }

    public boolean isModeratorPost() {
        return moderatorPost;
    }

    public DateTime createdAt() {
        return createdAt;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public String userName() {
        return userName;
    }

    public String userAvatar() {
        return userAvatar;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String link() {
        return link;
    }

    public Object linkPreview() {
        return linkPreview;
    }

    public List<Object> reactions() {
        return reactions;
    }

    public String getId() {
        return id;
    }

    public String getContentId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return text;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getTimestamp() {
        return createdAt;
    }

    public DateTime getPublishedAt() {
        return createdAt;
    }

    /** Newer posts have larger keys. */
    public Long getSortKey() {
        return Long.valueOf(createdAt != null ? createdAt.getMillis() : 0L);
    }

    public int getReactionCount() {
        return commentCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public PledgeInfo getPledgeInfo() {
        return pledgeInfo;
    }

    public boolean isAnnouncement() {
        return announcement;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isDailyPledge() {
        return dailyPledge;
    }

    /** Whether the post belongs to a circle. */
    public boolean isInCircle() {
        return circleId != null;
    }

    public boolean hasAuthor() {
        return userId != null;
    }

    /** The circle the item was posted in, when the item knows it (a feed post does). */
    public CircleInfo getParent() {
        return null;
    }

    /** The circle the item was posted in; the same as getParent. */
    public CircleInfo getCircle() {
        return getParent();
    }

    /** How a post stands in a feed: pinned posts come before the others. */
    public enum Mode {
        PINNED,
        REGULAR
    }

    /** The post's feed mode: pinned or regular (SortedPostFilter orders by it). */
    public Mode getMode() {
        return pinned ? Mode.PINNED : Mode.REGULAR;
    }

    /** The kind of post the item is, or null when it has none. */
    public PostType getType() {
        return null;
    }

    /** The attachment the item links to (its link preview, as a post keeps it), or null. */
    public Attachment getAttachment() {
        return linkPreview instanceof Attachment ? (Attachment) linkPreview : null;
    }

    /** The feed post this item is, or null for an item that is not a post. */
    public Post getPost() {
        return this instanceof Post ? (Post) this : null;
    }

    /** A post needs an id and an author to be shown. */
    public boolean isValid() {
        return id != null && userId != null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContentItem && id != null && id.equals(((ContentItem) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
