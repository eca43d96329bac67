package tn;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import content.ContentItem;
import pledge.model.CircleInfo;
import pledge.model.CircleInfoModel;
import pledge.model.DailyPledgeInfoModel;

/**
 * A feed post as mapped from the server: the feed item with its photo, likes, author,
 * attachment, circle, daily pledge and post type. Its link is the app's deep link to it: a circle's post by its
 * circle, a live feed's by its feed (PostDetailsActivity's links).
 */
public class Post extends ContentItem {

    public final PostPhoto photo;
    public final int boldMaxChars;
    public final List<IdentifiedItem> likes;
    public final FeedUser author;
    public final Attachment attachment;
    public final CircleInfoModel circleInfo;
    public final PostType postType;
    /** The feed the post is in (a circle's id, or a live feed's); with the post's id it makes its link(). */
    public final String feedId;

    public Post(String id, String text, PostPhoto photo, int commentsCount, int likesCount,
                int boldMaxChars, boolean isLikedByYou, List<IdentifiedItem> likes, FeedUser author,
                DateTime createdAt, Attachment attachment, CircleInfoModel circleInfo,
                DailyPledgeInfoModel dailyPledgeInfo, PostType postType, String feedId) {
        super(id, circleInfo != null ? circleInfo.id : null, author.getId(), text, commentsCount, likesCount,
                commentsCount, createdAt, photo != null ? photo.getUrl() : null, author.getName(),
                author.getImageUrl(), isLikedByYou, false, new config.AppInfo().getDeepLinkScheme() + "://"
                        + linkPath(circleInfo != null, id, circleInfo != null ? circleInfo.id : feedId),
                attachment, new ArrayList<Object>(likes));
        this.feedId = feedId;
        this.photo = photo;
        this.boldMaxChars = boldMaxChars;
        this.likes = likes;
        this.author = author;
        this.attachment = attachment;
        this.circleInfo = circleInfo;
        this.postType = postType;
        this.pledgeInfo = dailyPledgeInfo;
        this.dailyPledge = dailyPledgeInfo != null;
    }

    /** The path of the app's link to a post: a circle's post by its circle, another's by its feed (PostDetailsActivity's links). */
    public static String linkPath(boolean inCircle, String id, String feedId) {
        return inCircle ? "circles/post/" + id + "?circleId=" + feedId : "openPost/" + id + "?feedId=" + feedId;
    }

    /**
     * A copy as a post: the given id, text, counts, like and time, its circle, author, photo, attachment, pledge and
     * type kept. The comment count is the fifth argument, the slot circleCount() reads (the post details' reload
     * passes the loaded comments' number there).
     */
    @Override
    public ContentItem copyWith(String id, String circleId, String userId, String text, int circleCount, int likeCount,
                                int commentCount, DateTime createdAt, String imageUrl, String userName,
                                String userAvatar, boolean liked, boolean pinned, String link, Object linkPreview,
                                List<Object> reactions) {
        return new Post(id, text, photo, circleCount, likeCount, boldMaxChars, liked, likes, author, createdAt,
                attachment, circleInfo, (DailyPledgeInfoModel) pledgeInfo, postType, feedId);
    }

    @Override
    public FeedUser author() {
        return author;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    @Override
    public CircleInfo getParent() {
        return circleInfo;
    }

    @Override
    public PostType getType() {
        return postType;
    }
}
