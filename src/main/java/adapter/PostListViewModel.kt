package adapter

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import app.circles.CirclesSection
import app.circles.items.CircleItemCallback
import app.feed.model.FeedSection
import app.postlist.FeedItemFactory
import app.ui.adapter.PostListener
import app.ui.adapter.PostViewModel
import content.ContentItem
import feed.Item
import feedheader.FeedClickListener
import loading.LoadingListener

/**
 * The rows of a post list, as its binding shows them: the aggregated feed's "my circles" section,
 * the list's header (a circle's info and members), the circle setup template, the posts, then the
 * refreshing row. The screen sets the parts and calls updateItems to rebuild the rows; the row
 * listeners go to the rows' bindings.
 */
class PostListViewModel(
    val feedItemFactory: FeedItemFactory,
    val postListener: PostListener,
    val type: PostListType,
    val feedClickListener: FeedClickListener? = null,
    val circleHeaderListener: CircleHeaderListener? = null,
    val torsaBexListener: CircleSetupListener? = null,
    val loadingListener: LoadingListener? = null,
    val errorListener: ErrorListener? = null,
    val circleItemCallback: CircleItemCallback? = null,
    /** The aggregated feed's tip over a circle tile (the "my circles" section's tipListener). */
    val tipListener: Runnable? = null
) : BaseObservable() {

    /** The aggregated feed's "my circles" section, or null before it is first set. */
    var feedState: CirclesSection? = null

    /** The header row, or null while the circle is not loaded. */
    var feedItemViewModel: Any? = null
    /** The circle setup template row, or null when there is none. */
    var torsaBexViewModel: Any? = null
    var refreshingState: RefreshingState? = null
    var loading: Boolean = false
        private set
    /** Whether the last update asked the list to go back to its top. */
    var scrollToTop: Boolean = false
        private set

    private val postRows = ArrayList<Any>()

    val items = ObservableArrayList<Any>()

    /** The section as it stands, or an empty one with the circle tiles' and the tip's listeners. */
    fun currentFeedState(): CirclesSection =
        feedState ?: CirclesSection(itemListener = circleItemCallback, tipListener = tipListener)

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Takes a new page of the feed: posts, and posts with their menu actions (posts.ActionItem, as a
     * circle's feed sorts them), become post rows (the last one marked as such) that keep their post
     * and its menu actions,
     * section markers become their headers through the item factory (a header is "not first" unless
     * it opens the page), other entries stay as they are; then the rows are rebuilt.
     */
    fun setPosts(posts: List<Item>, scrollToTop: Boolean, animate: Boolean) {
        postRows.clear()
        posts.forEachIndexed { index, item ->
            if (item is ContentItem) {
                postRows.add(feedItemFactory.createFeedItem(item, index == posts.size - 1, false).also { it.post = item })
            } else if (item is posts.ActionItem) {
                postRows.add(feedItemFactory.createFeedItem(item.item, index == posts.size - 1, false).also { it.post = item.item; it.menuItems = item.actions })
            } else if (item is FeedSection) {
                // The mapper reads a header as first only at its list's start: the page's first entry goes with it.
                val first = posts.take(minOf(index, 1)).map { if (it is posts.ActionItem) it.item else it }
                postRows.add(feedItemFactory.createMenuItems(first + item, type).last())
            } else {
                postRows.add(item)
            }
        }
        this.scrollToTop = scrollToTop
        updateItems(animate)
    }

    /** The post's row takes the post's new state (its row on screen is rebound by the screen). */
    fun updatePost(post: ContentItem) {
        for (row in postRows) {
            if (row is FeedItemViewModel && row.post?.id() == post.id()) {
                row.update(post)
            }
        }
    }

    /** The post a row shows; IllegalStateException when the list does not show it. */
    fun findPost(post: PostViewModel): ContentItem {
        val row = postRows.firstOrNull { it is FeedItemViewModel && it.post?.id() == post.postId }
        return checkNotNull((row as FeedItemViewModel?)?.post) { "No post with id ${post.postId} in the list" }
    }

    /** The position of the post's row; IllegalStateException when the list does not show it. */
    fun indexOfPost(postId: String): Int {
        val index = items.indexOfFirst { it is FeedItemViewModel && it.post?.id() == postId }
        check(index >= 0) { "No post with id $postId in the list" }
        return index
    }

    /** Rebuilds the rows from the parts set. */
    fun updateItems(animate: Boolean) {
        val rows = ArrayList<Any>()
        feedState?.let { rows.add(it) }
        feedItemViewModel?.let { rows.add(it) }
        torsaBexViewModel?.let { rows.add(it) }
        rows.addAll(postRows)
        // The refreshing row shows only while a manual refresh runs.
        refreshingState?.takeIf { it.refreshing }?.let { rows.add(it) }
        items.clear()
        items.addAll(rows)
        notifyChange()
    }
}
