package app.postlist

import actions.CardAction
import adapter.BannerItem
import adapter.CardItem
import app.ui.adapter.CommentViewState
import adapter.FeedItemViewModel
import adapter.FeedMenuConfig
import adapter.FooterItem
import content.Builder
import content.ContentItem
import content.FooterData
import content.ItemAction
import app.feed.model.ScreenState
import members.MembersDataBase

/**
 * Builds adapter entries for the post list. The list builders return ArrayList<Any> so entries of
 * mixed types share one list. Header and card builders may return null.
 */
interface FeedItemFactory {
    fun createFeedItem(post: ContentItem, isLastInList: Boolean, igxLightEnabled: Boolean): FeedItemViewModel
    fun createMenuItems(postMenuItems: List<ItemAction>,
                        menuConfig: FeedMenuConfig): ArrayList<Any>
    fun createBannerItem(contentBuilder: Builder?): BannerItem
    fun createFooterItem(footer: FooterData): FooterItem
    fun createHeaderItem(screenState: ScreenState?, userRank: Int): CommentViewState?
    fun createItemList(contentItemList: ArrayList<ContentItem>): ArrayList<Any>
    fun createCardItem(action: CardAction,
                       members: MembersDataBase,
                       igxLightEnabled: Int): CardItem?
}
