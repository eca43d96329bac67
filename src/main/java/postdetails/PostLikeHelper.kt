package postdetails

import adapter.FeedItemViewModel
import androidx.recyclerview.widget.RecyclerView
import content.ContentItem

/**
 * Rebinds the post details list's post row (its first row) when the post's like state changes,
 * if the row is on screen.
 */
class PostLikeHelper(private val recyclerView: RecyclerView) {

    /** The post was liked: the row shows the like added. */
    fun animateLike(post: ContentItem, viewModel: FeedItemViewModel) {
        postRow()?.bindLikeAdded(post, viewModel)
    }

    /** The row takes the post's current like state and counts. */
    fun updateLikeState(post: ContentItem, viewModel: FeedItemViewModel) {
        postRow()?.bindPost(post, viewModel)
    }

    private fun postRow(): PostViewHolderBinder? =
        recyclerView.findViewHolderForAdapterPosition(0)?.let { PostViewHolderBinder(it.itemView) }
}
