package feedlisteners

import actions.CircleFeedBasePresenter
import app.ui.adapter.PostListener
import app.ui.adapter.PostViewModel
import co.sylavik.app.ui.screen.circles.feed.CircleFeedFragment
import content.ContentItem

/**
 * The circle feed's post row taps: a like or unlike goes to the circle presenter's like path
 * (onPageLoaded: membership check, sign-in, the backend; onPageRefreshed), as postlist.PostCallbacks
 * does for the other feeds; every other tap to the delegate. setLiked shows a post's new liked state
 * in the list without reloading the feed.
 */
class CirclePostListener(
    private val fragment: CircleFeedFragment,
    private val presenter: CircleFeedBasePresenter,
    private val delegate: PostListener
) : PostListener by delegate {

    override fun onLikeButtonClicked(post: PostViewModel) {
        val item = fragment.postListViewModel.findPost(post)
        if (item.isLiked()) {
            presenter.onPageRefreshed(item)
        } else {
            presenter.onPageLoaded(item)
        }
    }

    fun setLiked(post: ContentItem, liked: Boolean) {
        val likeCount = post.likeCount() + if (post.isLiked() == liked) 0 else if (liked) 1 else -1
        fragment.postListViewModel.updatePost(
            post.copyWith(
                post.id(), post.circleId(), post.userId(), post.text(), post.circleCount(), likeCount,
                post.commentCount(), post.createdAt(), post.imageUrl(), post.userName(), post.userAvatar(),
                liked, post.isPinned(), post.link(), post.linkPreview(), post.reactions()
            )
        )
    }
}
