package tn;

import java.util.List;

import org.joda.time.DateTime;

import content.ContentItem;

import pledge.model.CircleInfoModel;
import pledge.model.DailyPledgeInfoModel;

/**
 * Builds the feed's posts from their mapped parts.
 */
public class PledgeMapper {

    public Post createPost(String id, String text, PostPhoto photo, int commentsCount, int likesCount,
                           int boldMaxChars, boolean isLikedByYou, List<IdentifiedItem> likes,
                           FeedUser author, DateTime createdAt, Attachment attachment,
                           CircleInfoModel circleInfo, DailyPledgeInfoModel dailyPledgeInfo,
                           PostType postType, String feedId) {
        return new Post(id, text, photo, commentsCount, likesCount, boldMaxChars, isLikedByYou, likes,
                author, createdAt, attachment, circleInfo, dailyPledgeInfo, postType, feedId);
    }

    /** The post with the given attachment (none for null); items that aren't posts come back as they are. */
    public static ContentItem withAttachment(ContentItem item, Attachment attachment) {
        if (!(item instanceof Post)) {
            return item;
        }
        Post post = (Post) item;
        return new Post(post.id, post.text, post.photo, post.commentCount, post.likeCount, post.boldMaxChars,
                post.liked, post.likes, post.author, post.createdAt, attachment, post.circleInfo,
                (DailyPledgeInfoModel) post.pledgeInfo, post.postType, post.feedId);
    }

    /**
     * The post with its daily pledge shown as pledged by the reader; items without a daily pledge
     * come back as they are.
     */
    public static ContentItem toLocked(ContentItem item) {
        if (!(item instanceof Post) || !(item.pledgeInfo instanceof DailyPledgeInfoModel)) {
            return item;
        }
        Post post = (Post) item;
        DailyPledgeInfoModel pledge = (DailyPledgeInfoModel) post.pledgeInfo;
        DailyPledgeInfoModel locked = new DailyPledgeInfoModel(pledge.numberOfUsersPledged, true, pledge.title,
                pledge.pledge, pledge.content, pledge.showFullContent, pledge.buttonText, pledge.buttonDeeplink,
                pledge.alternateScript, pledge.visibleUsersPledged, pledge.photoUrl, pledge.isActivePledge,
                pledge.isReleased);
        return new Post(post.id, post.text, post.photo, post.commentCount, post.likeCount, post.boldMaxChars,
                post.liked, post.likes, post.author, post.createdAt, post.attachment, post.circleInfo, locked,
                post.postType, post.feedId);
    }

    /**
     * The post as the reader liked (true) or unliked (false) it, its like count moved by one; an item
     * already in that state comes back as it is.
     */
    public ContentItem withLiked(ContentItem item, boolean liked) {
        if (item.liked == liked) {
            return item;
        }
        int likeCount = Math.max(0, item.likeCount + (liked ? 1 : -1));
        if (!(item instanceof Post)) {
            return item.copyWith(item.id, item.circleId, item.userId, item.text, item.circleCount, likeCount,
                    item.commentCount, item.createdAt, item.imageUrl, item.userName, item.userAvatar, liked,
                    item.pinned, item.link, item.linkPreview, item.reactions);
        }
        Post post = (Post) item;
        return new Post(post.id, post.text, post.photo, post.commentCount, likeCount, post.boldMaxChars, liked,
                post.likes, post.author, post.createdAt, post.attachment, post.circleInfo,
                (DailyPledgeInfoModel) post.pledgeInfo, post.postType, post.feedId);
    }
}
