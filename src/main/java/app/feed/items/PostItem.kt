package app.feed.items

import adapter.FeedItemViewModel
import content.FeedComment
import org.joda.time.DateTime
import tn.PostType

/**
 * A post row of a feed as the item mapper builds it: the post's text, type, counts and likers'
 * avatars, its author, badge, circle background or pledge card, rank label, latest comments and
 * its two formatted times. The row's like and count states start from the post's values.
 */
class PostItem(
    val id: String,
    val text: String,
    val subtype: PostType?,
    val likesCount: Int,
    val commentsCount: Int,
    val likeAvatarUrls: List<String>,
    val createdAt: DateTime,
    val authorName: String,
    val authorPhotoUrl: String?,
    val authorIsModerator: Boolean,
    val isLiked: Boolean,
    val badge: PostBadge?,
    val isHighlighted: Boolean,
    val backgroundUrl: String?,
    val pledgePhotoUrl: String?,
    val canBookmark: Boolean,
    val pledge: PledgeItem?,
    val hasBackground: Boolean,
    val postRank: String,
    val latestComments: List<FeedComment>?,
    val time: String,
    val timeWithPlaceholder: String,
    val likeCommentEnabled: Boolean
) : FeedItemViewModel(null) {
    init {
        liked.setValue(isLiked)
        likeCount.setValue(likesCount)
        commentCount.setValue(commentsCount)
    }
}
