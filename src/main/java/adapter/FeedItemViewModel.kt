package adapter

import androidx.lifecycle.MutableLiveData
import app.feed.model.ItemAction
import content.ContentItem
import pledge.model.CircleInfo

/**
 * A row of a feed list that shows a post: the post, its menu's actions and the states its binding
 * reads (liked, like and comment counts, and the row's toggle such as a circle header's
 * notifications switch).
 * PostViewHolderBinder updates them when the post changes while the row is on screen.
 */
open class FeedItemViewModel(post: ContentItem?) {
    var post: ContentItem? = post
    var menuItems: List<ItemAction> = emptyList()
    val liked = MutableLiveData(post?.isLiked() ?: false)
    val likeCount = MutableLiveData(post?.likeCount() ?: 0)
    val commentCount = MutableLiveData(post?.commentCount() ?: 0)
    val toggled = MutableLiveData(false)

    /** The row's header: the circle the post was written in, when the post knows it. */
    val header: CircleInfo?
        get() = post?.getCircle()

    /** Takes the post's current state. */
    fun update(post: ContentItem) {
        this.post = post
        liked.setValue(post.isLiked())
        likeCount.setValue(post.likeCount())
        commentCount.setValue(post.commentCount())
    }
}
