/*
 * Turns feed domain objects into list items for the feed adapter. createMenuItems handles a whole
 * feed: it drops unsupported entries, then maps each post through createFeedItem and each section
 * marker to a SectionHeader. createFeedItem gathers the author, circle, pledge, like avatars,
 * localized dates and an optional rank label into one PostItem. createItemList turns comments into
 * items whose relative age is measured against the injected Clock. The remaining factory methods
 * wrap single objects, adding the current user id or the outgoing comment's state.
 */
package app.postlist

import android.content.Context
import android.net.Uri
import androidx.camera.lifecycle.b_2
import androidx.core.content.ContextCompat
import actions.CircleFeedInfo as CircleSummary
import app.feed.items.CircleItem
import app.ui.adapter.TorsaBexItem
import app.ui.adapter.CommentContent
import app.feed.items.CommentItem
import app.ui.adapter.CommentViewState
import app.ui.adapter.DiscussionTopBarItem
import adapter.PostListType as FeedMode
import app.feed.items.PledgeItem
import app.feed.items.PostBadge
import app.feed.items.PostItem
import app.feed.items.SectionHeader
import app.feeditems.Builder
import app.feed.model.CommentsPost
import content.ContentItem
import app.feed.model.FeedTopBar as DiscussionFeedTopBar
import content.FeedComment
import app.feed.model.FeedSection
import feed.Item
import app.feed.model.ScreenState
import text.TextFormatter
import app.language.LanguageSelector
import members.MembersDataBase
import app.photos.PhotoUrls
import app.wiring3.RankingScorer
import app.settings.BooleanSetting
import app.storage.UserStorage
import app.time.Clock
import co.sylavik.app.R
import co.sylavik.shared.config.Feature
import co.sylavik.shared.util.RuntimeAssert
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

/**
 * Most collaborators are only read here; the rank calculator may fill its own score cache when
 * score is called.
 */
class FeedItemMapper(val context: Context,
                     val dateTimeFactory: Clock,
                     host: b_2,
                     val postRankCalculator : RankingScorer,
                     val keywordResolver: TextFormatter,
                     val settingsShowPostRank: BooleanSetting,
                     val userStorage: UserStorage,
                     val localeProvider: LanguageSelector,
                     val feature: Feature): FeedItemFactory {

    /**
     * Holds the constructor's b_2 under the Host type; createItemList casts it back to b_2 to
     * reach c.
     */
    val host: Host = host

    /**
     * isHighlighted is copied straight onto the item, and includePledgePhotos only affects
     * pledgePhotoUrl.
     */
    override fun createFeedItem(post: ContentItem,
                                isHighlighted: Boolean,
                                includePledgePhotos: Boolean): PostItem {
        // A post without an author throws IllegalArgumentException with this message.
        val author = requireNotNull(post.author(), {
            "Author cannot be null for a SolneZo Post"
        })
        val circle = post.circle()
        val backgroundUrl = circle?.backgroundUrl()
        // Holds the circle's name, and only when the post has a circle and pledge photos were
        // requested; otherwise it is null.
        val pledgePhotoUrl =
                if (circle != null && includePledgePhotos) circle.name() else null
        // Bookmarking needs the post's own flag plus either user ownership or a moderator post.
        val canBookmark = post.isBookmarkEnabled() && (post.isOwnedByUser() || post.isModeratorPost())
        val hasBackground = circle?.backgroundUrl() != null

        val pledge = post.pledge()
        // A pledge card is built only when the post has both a circle and a pledge.
        val pledgeItem = if (circle == null || pledge == null) null else {

            // {{CIRCLE_NAME}} -> name of the circle
            val translatePledgeText = keywordResolver.put("{{CIRCLE_NAME}}", circle.name())
            val resources = context.resources

            // At most 8 avatars; an empty result becomes the shared empty list
            val avatarUrls = pledge.visibleUsersPledged().take(8).map { user -> user.photoUrl() }
                    .ifEmpty { emptyList() }
            // A null or blank title falls back to the default string with {{CIRCLE_NAME}}
            // resolved. A non-blank title is used as is, without resolution.
            val pledgeTitle = pledge.title().let {
                if (it.isNullOrBlank())
                    resources.getString(R.string.daily_pledge_default_title).let { translatePledgeText.resolve(it) }
                else
                    return@let it
            }

            val createdAt = pledge.pledge()
            val challengeUuid = pledge.content()
            val completed = pledge.isCompleted()
            // This works the other way round from the title: a blank button text uses the default
            // string unresolved, while a supplied text goes through the circle-name resolver.
            val className = pledge.buttonText().let {
                if (it.isNullOrBlank())
                    resources.getString(R.string.circles_feed_pledge_now)
                else
                    return@let translatePledgeText.resolve(it)
            }

            val challengeClassId = pledge.challengeClassId()
            val userBackgroundUrl = pledge.backgroundUrl()

            val totalDays = pledge.totalDays()
            val day = pledge.isDayVisible()
            val todayButtonText = pledge.isTodayButtonVisible()

            // The arguments are positional, so their order must match PledgeItem's constructor.
            PledgeItem(
                pledgeTitle,
                createdAt,
                challengeUuid,
                completed,

                className,
                challengeClassId,
                userBackgroundUrl,

                avatarUrls,
                totalDays,
                day,
                todayButtonText
            )
        }
        val pronouncers = post.isLikedBy()
        val likeAvatarUrls = ArrayList<String>(pronouncers.size)
        // Each liker's photo URL is normalised. One that parses without a scheme, such as a
        // relative path, is expanded by PhotoUrls.toFullUrl; one that has a scheme is kept
        // unchanged.
        for (pronouncer in pronouncers) {
            val likeAvatarUrl = pronouncer.photoUrl()
            val parsed = Uri.parse(likeAvatarUrl)
            val url = if (parsed.scheme == null) PhotoUrls.toFullUrl(likeAvatarUrl) else likeAvatarUrl
            likeAvatarUrls.add(url)
        }

        // Only a CommentsPost carries inline latest comments; any other post passes null.
        val latestComments = if (post is CommentsPost) post.latestComments() else null
        // Quoted text is literal, so a post created on 5 March renders as "· 05 March", with the
        // month name in the selected locale.
        val tzWithPlaceholder = DateTimeFormat.forPattern("'· 'dd MMMM")
        val tz = tzWithPlaceholder.withLocale(localeProvider.getLocale())
        // The quoted %s is kept literally in the output, giving for example "05 March %s 3:07 PM".
        val tz2WithPlaceholder = DateTimeFormat.forPattern("dd MMMM '%s' h:mm a")
        val tz2 = tz2WithPlaceholder.withLocale(localeProvider.getLocale())
        val time = post.createdAt().toString(tz)
        val time2 = post.createdAt().toString(tz2)
        // This is an empty string unless the show-rank setting is on.
        val postRank =
                if (settingsShowPostRank.get()) {
                    // score is called only on a cache miss, and the label then reads the cache
                    // again. It therefore shows whatever score left there, and an entry that is
                    // still missing prints as "RANK: null".
                    val scoreSpaces = postRankCalculator.cacheKey(post)
                    val rankCache = postRankCalculator.scoreCache
                    // Compute the rank only when it is not cached yet
                    if (rankCache.get(scoreSpaces) == null) {
                        postRankCalculator.score(post)
                    }
                    "RANK: " + rankCache.get(scoreSpaces)
                } else {
                    ""
                }
        // The same positional rule as PledgeItem applies here. The feature flag is read once per
        // item, and the source post is attached after construction through also.
        return PostItem(
                post.id(),
                post.text(),
                post.subtype(),

                post.likesCount(),

                post.commentsCount(),
                likeAvatarUrls,
                post.createdAt(),

                author.fullName(),
                author.photoUrl(),
                author.isModerator(),

                post.isLiked(),

                post.badge().let { text -> if (text != null) PostBadge(text) else null },
                isHighlighted,

                backgroundUrl,
                pledgePhotoUrl,
                canBookmark,
                pledgeItem,
                hasBackground,
                postRank,
                latestComments,
                time,
                time2,
                feature.isEnabled("like_comment_enabled")
        ).also { it.post = post }
    }

    /**
     * Wraps an outgoing comment for display. It has no id yet (null) and is never flagged as a
     * moderator's; the pending flag and length type pass through unchanged.
     */
    override fun createHeaderItem(outgoingComment: ScreenState,
                         commentLengthType: Int): CommentViewState {

        val commentContent = CommentContent(
                outgoingComment.commentText(),
                outgoingComment.authorFullName(),
                outgoingComment.authorPhotoUrl(),
                null,
                false)
        return CommentViewState(commentContent,
                outgoingComment.isPending(), commentLengthType)
    }

    /**
     * The circle's name serves as the item's id, and adapterPosition and members are stored on the
     * item unchanged.
     */
    override fun createCardItem(circle: CircleSummary,
                              members: MembersDataBase,
                              adapterPosition: Int): CircleItem {
        val circleId = circle.circleName()
        return CircleItem(
                circleId,
                circle.isPrivate(),
                adapterPosition,
                members,

                circle.description(),
                circle.image(),
                circle.isMember(),
                circle.isModerator(),
                circle.isNew()
        )
    }

    override fun createItemList(feedList: ArrayList<FeedComment>): ArrayList<CommentItem> {
        // now is read once, so every comment in the batch is aged against the same instant.
        val now = dateTimeFactory.now()
        val items = ArrayList<CommentItem>(feedList.size)
        for (feed in feedList) {
            // The largest whole unit above zero wins. A comment 90 minutes old has 0 days and 1
            // hour, so it gets the hour label with 1. Anything under a minute old, or created
            // after now, gets "just now".
            val remainingDays = Days.daysBetween(feed.createdAt(), now).days
            val remainingHours = Hours.hoursBetween(feed.createdAt(), now).hours
            val remainingMinutes = Minutes.minutesBetween(feed.createdAt(), now).minutes
            val content = CommentContent(
                    feed.text(),
                    feed.author().fullName(),
                    feed.author().photoUrl(),
                    feed.id(),
                    feed.author().isModerator())
            // The comment id is passed again as the item's second argument.
            val authorName = feed.id()

            // This cast relies on the stored host still being the b_2 received by the constructor.
            val resources = (host as b_2).c
            val relativeTimeLabel =
                    if (remainingDays > 0) {
                        resources.getString(R.string.live_challenge_day_short, remainingDays)
                    } else if (remainingHours > 0) {
                        resources.getString(R.string.live_challenge_hour_short, remainingHours)
                    } else if (remainingMinutes > 0) {
                        resources.getString(R.string.live_challenge_minute_short, remainingMinutes)
                    } else {
                        resources.getString(R.string.just_now)
                    }
            items.add(CommentItem(content, authorName, relativeTimeLabel))
        }
        return items
    }

    /**
     * Works in two passes, so each header's isNotFirst is measured against the filtered list
     * rather than the raw input.
     */
    override fun createMenuItems(
            content: List<Item>, mode: FeedMode): ArrayList<Any> {

        // First pass: anything that is neither a post nor a section is reported through
        // RuntimeAssert.crashInDebug and left out.
        val supported = ArrayList<Item>()
        for (item in content) {
            var handled = true
            when {
                item is ContentItem || item is FeedSection -> handled = true
                else -> {
                    RuntimeAssert.crashInDebug(
                            "Type " + item.javaClass.simpleName + " is not yet handled in Android.")
                    handled = false
                }
            }
            if (!handled) continue
            supported.add(item)
        }

        val result = ArrayList<Any>(supported.size)
        for ((index, item) in supported.withIndex()) {
            when {
                item is ContentItem -> {
                    val feed = item
                    // Posts in this list are always highlighted. Pledge photos are requested only
                    // in the aggregated circles mode.
                    result.add(createFeedItem(feed, true, mode == FeedMode.CIRCLES_AGGREGATED))
                }
                item is FeedSection -> {
                    // This is false only for a header that comes first in the filtered list.
                    val isNotFirst = index != 0
                    val headerItem: Any
                    when (item) {
                        FeedSection.LATEST_MODERATOR_NOTE -> headerItem = SectionHeader(isNotFirst, R.string.feed_section_latest_moderator_post, R.drawable.ic_moderator_section, ContextCompat.getColor(context, R.color.turquoise_blue));
                        FeedSection.ANNOUNCEMENTS -> {
                            // The announcements title depends on whether circles are aggregated;
                            // the icon and red accent stay fixed.
                            val sectionTitleRes = if (mode == FeedMode.CIRCLES_AGGREGATED) {
                                R.string.circles_announcements_aggregated
                            } else {
                                R.string.circles_announcements_circle
                            }
                            headerItem = SectionHeader(isNotFirst, sectionTitleRes,
                                    R.drawable.ic_moderator_section, ContextCompat.getColor(context, R.color.lipstick_red))
                        }
                        FeedSection.RECENT_POSTS -> {
                            // Recent posts use a blue accent in discussion mode and red in every
                            // other mode.
                            val effectiveColor = if (mode == FeedMode.DISCUSSION)
                                ContextCompat.getColor(context, R.color.clear_blue_four)
                            else
                                ContextCompat.getColor(context, R.color.lipstick_red)
                            headerItem = SectionHeader(isNotFirst, R.string.feed_section_recent_posts,
                                    R.drawable.ic_member_section, effectiveColor)
                        }
                        FeedSection.LATEST_POSTS -> {
                            // These throws abort the whole mapping, so no partial list is
                            // returned.
                            headerItem = throw IllegalStateException("LATEST_POSTS not supported." +
                                " Public profile is not implemented for Android.")
                        }
                        else -> {
                            val sectionTitleRes = item
                            headerItem = throw IllegalStateException(
                                    "Unknown feed section header: $sectionTitleRes")
                        }
                    }
                    result.add(headerItem)
                }
                else -> {
                    throw IllegalArgumentException("Cannot map $item to any of the supported FeedItem instances")
                }
            }
        }
        return result
    }

    /**
     * Wraps the builder without reading it.
     */
    override fun createBannerItem(torsaBexModel: Builder): TorsaBexItem {
        return TorsaBexItem(torsaBexModel)
    }

    /**
     * Pairs the top bar with the stored id of the current user.
     */
    override fun createFooterItem(discussionFeedTopBar: DiscussionFeedTopBar): DiscussionTopBarItem {
        return DiscussionTopBarItem(userStorage.getUserId(), discussionFeedTopBar)
    }
}
