package app.feed.model;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import content.ContentItem;
import content.FeedComment;

/**
 * A post that comes with its latest comments (the feed's item mapper passes them to the post's
 * row); every other post has none.
 */
public class CommentsPost extends ContentItem {
    public final List<FeedComment> latestComments;

    public CommentsPost(String id, String circleId, String userId, String text, int circleCount, int likeCount,
                        int commentCount, DateTime createdAt, String imageUrl, String userName, String userAvatar,
                        boolean liked, boolean pinned, String link, Object linkPreview, List<Object> reactions,
                        List<FeedComment> latestComments) {
        super(id, circleId, userId, text, circleCount, likeCount, commentCount, createdAt, imageUrl, userName,
                userAvatar, liked, pinned, link, linkPreview, reactions);
        this.latestComments = latestComments != null ? latestComments : Collections.<FeedComment>emptyList();
    }

    public List<FeedComment> latestComments() {
        return latestComments;
    }
}
