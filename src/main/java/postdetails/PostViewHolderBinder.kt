package postdetails

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import adapter.FeedItemViewModel
import content.ContentItem

/**
 * Updates a post row that is on screen without rebuilding the list: the row's view model takes
 * the post's new state and the row's binding is run again.
 */
class PostViewHolderBinder(private val itemView: View) {

    fun bindPost(post: ContentItem, viewModel: FeedItemViewModel) {
        viewModel.update(post)
        DataBindingUtil.getBinding<ViewDataBinding>(itemView)?.executePendingBindings()
    }

    /** A like was added: the row shows the post liked, with its new count. */
    fun bindLikeAdded(post: ContentItem, viewModel: FeedItemViewModel) {
        bindPost(post, viewModel)
        itemView.isActivated = post.isLiked()
    }
}
