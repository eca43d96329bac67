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
 * attachment, circle, daily pledge and post type.
 */
public class Post extends ContentItem {

    public final PostPhoto photo;
    public final int boldMaxChars;
    public final List<IdentifiedItem> likes;
    public final ItemSource author;
    public final Attachment attachment;
    public final CircleInfoModel circleInfo;
    public final PostType postType;

    public Post(String id, String text, PostPhoto photo, int commentsCount, int likesCount,
                int boldMaxChars, boolean isLikedByYou, List<IdentifiedItem> likes, ItemSource author,
                DateTime createdAt, Attachment attachment, CircleInfoModel circleInfo,
                DailyPledgeInfoModel dailyPledgeInfo, PostType postType) {
        super(id, circleInfo != null ? circleInfo.id : null, author.getId(), text, 0, likesCount,
                commentsCount, createdAt, photo != null ? photo.getUrl() : null, author.getName(),
                author.getImageUrl(), isLikedByYou, false,
                attachment != null ? attachment.getDeepLink() : null, attachment,
                new ArrayList<Object>(likes));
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

    @Override
    public ItemSource author() {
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
