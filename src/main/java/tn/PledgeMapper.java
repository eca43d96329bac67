package tn;

import java.util.List;

import org.joda.time.DateTime;

import pledge.model.CircleInfoModel;
import pledge.model.DailyPledgeInfoModel;

/**
 * Builds the feed's posts from their mapped parts.
 */
public class PledgeMapper {

    public Post createPost(String id, String text, PostPhoto photo, int commentsCount, int likesCount,
                           int boldMaxChars, boolean isLikedByYou, List<IdentifiedItem> likes,
                           ItemSource author, DateTime createdAt, Attachment attachment,
                           CircleInfoModel circleInfo, DailyPledgeInfoModel dailyPledgeInfo,
                           PostType postType) {
        return new Post(id, text, photo, commentsCount, likesCount, boldMaxChars, isLikedByYou, likes,
                author, createdAt, attachment, circleInfo, dailyPledgeInfo, postType);
    }
}
