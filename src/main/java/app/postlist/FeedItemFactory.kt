/*
 * Declares a factory that turns posts, menu actions, builders, top-bar data, screen state,
 * comments and circle actions into row objects for a feed list. No shared state or call order is
 * declared here; each method maps its arguments to one row or to a list of rows of mixed types.
 */
package app.postlist

import actions.CircleFeedInfo as CardAction
import app.ui.adapter.TorsaBexItem as BannerItem
import app.ui.adapter.CommentViewState
import adapter.FeedItemViewModel
import adapter.PostListType as FeedMenuConfig
import app.ui.adapter.DiscussionTopBarItem as FooterItem
import app.feeditems.Builder
import content.ContentItem
import content.FeedComment
import app.feed.model.FeedTopBar as FooterData
import feed.Item as ItemAction
import app.feed.model.ScreenState
import members.MembersDataBase

interface FeedItemFactory {
    fun createFeedItem(post: ContentItem, isLastInList: Boolean, igxLightEnabled: Boolean): FeedItemViewModel
    fun createMenuItems(postMenuItems: List<ItemAction>,
                        menuConfig: FeedMenuConfig): ArrayList<Any>
    fun createBannerItem(contentBuilder: Builder): BannerItem
    fun createFooterItem(footer: FooterData): FooterItem
    fun createHeaderItem(screenState: ScreenState, userRank: Int): CommentViewState?
    /** The comment rows of a post's comments. */
    fun createItemList(comments: ArrayList<FeedComment>): List<Any>
    /**
     * Like createHeaderItem, this can return null, so callers must be ready to add no row.
     */
    fun createCardItem(action: CardAction,
                       members: MembersDataBase,
                       igxLightEnabled: Int): FeedItemViewModel?
}
