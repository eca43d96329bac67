package co.sylavik.shared.feature.common.feed.data.model.json;

import java.util.Collections;
import java.util.List;

import feed.FeedId;

/**
 * A feed post as the server sends it. Posts of journey feeds belong to a discussion feed, the
 * others to a circle.
 */
public class PostJson {
    public String id;
    public String feedId;
    public String type;
    public String text;
    public String createdAt;
    public AuthorJson author;
    public PostPhotoJson photo;
    public AttachmentJson attachment;
    public DailyPledgeInfoJson dailyPledge;
    public int commentsCount;
    public int likesCount;
    public boolean isLikedByYou;
    public List<LikeAuthorJson> isLikedBy = Collections.emptyList();

    public String getFeedId() {
        return feedId;
    }

    public boolean isDiscussionFeed() {
        return feedId != null && FeedId.isJourneyFeedId(feedId);
    }

    public boolean isCircleFeed() {
        return feedId != null && !FeedId.isJourneyFeedId(feedId);
    }
}
