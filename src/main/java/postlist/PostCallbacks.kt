package postlist

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import adapter.PostListViewModel
import adapter.PostMenuView
import app.deferred.DeferredPostPresenter
import app.ui.adapter.CommentContent
import app.ui.adapter.PostAttachmentViewModel
import app.ui.adapter.PostListener
import app.ui.adapter.PostViewModel
import co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity
import content.ContentItem

/**
 * The taps on a feed's post rows: like and unlike go to the screen's presenter, the menu to the
 * screen's post menu, the post and its comment button open the post's details, a
 * share sends the post's link, an attachment opens through the screen's deep link handler. The
 * screen supplies its list, its activity and what a tap on the post's circle does.
 */
abstract class PostCallbacks(
    private val presenter: DeferredPostPresenter<*>,
    private val menuView: PostMenuView,
    private val deeplinkHandler: (String) -> Unit
) : PostListener {

    abstract fun getPostListViewModel(): PostListViewModel

    abstract fun getHostActivity(): FragmentActivity?

    /** A tap on the post's circle; nothing by default. */
    open fun onCircleHeaderClicked(postViewModel: PostViewModel) {
    }

    private fun postOf(post: PostViewModel): ContentItem = getPostListViewModel().findPost(post)

    override fun onShareClicked(post: PostViewModel) {
        val activity = getHostActivity() ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, postOf(post).link())
        activity.startActivity(Intent.createChooser(send, null))
    }

    override fun onLikeButtonClicked(post: PostViewModel) {
        val item = postOf(post)
        if (item.isLiked()) {
            presenter.onPageRefreshed(item)
        } else {
            presenter.onPageLoaded(item)
        }
    }

    override fun onCommentButtonClicked(post: PostViewModel) {
        openDetails(postOf(post), true)
    }

    override fun onMenuClicked(post: PostViewModel) {
        menuView.showPostMenu(postOf(post), post.menuItems)
    }

    override fun onPostClicked(post: PostViewModel) {
        openDetails(postOf(post), false)
    }

    /** A comment shown in a feed row carries no post of its own here; its post's row opens it. */
    override fun onCommentClicked(comment: CommentContent) {
    }

    override fun onAttachmentClicked(attachment: PostAttachmentViewModel) {
        deeplinkHandler(attachment.url)
    }

    override fun onCircleClicked(post: PostViewModel) {
        onCircleHeaderClicked(post)
    }

    private fun openDetails(post: ContentItem, openCommentInput: Boolean) {
        val activity = getHostActivity() ?: return
        activity.startActivity(PostDetailsActivity.createIntent(activity, post, openCommentInput, true))
    }
}
