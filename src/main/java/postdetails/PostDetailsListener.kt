package postdetails

import adapter.FeedItemViewModel
import app.ui.adapter.PostListener

/**
 * The activity that hosts PostDetailsFragment: once the post is shown, the fragment hands it the
 * post's view model and the post's listener for its toolbar.
 */
interface PostDetailsListener {
    fun bindViewModel(viewModel: FeedItemViewModel, listener: PostListener?)
}
