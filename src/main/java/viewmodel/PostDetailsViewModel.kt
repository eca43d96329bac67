package viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.postlist.FeedItemFactory
import app.ui.adapter.ActionHandler
import app.ui.adapter.PostListener
import content.FeedComment
import java.util.Optional

/**
 * The post details screen's list: the post first, then its comments, then the comment being sent.
 * The screen changes it through its state; each change rebuilds the rows.
 */
class PostDetailsViewModel(
    val feedViewModelFactory: FeedItemFactory,
    val postListener: PostListener,
    val actionHandler: ActionHandler,
    val isSolneZo: Boolean
) {
    val items = Items()
    var comments: List<FeedComment>? = null
    /**
     * Comments are taken unless the screen turns them off (showLoading: a circle's post while
     * circle posting and commenting is off or the circle is not joined).
     */
    var isAddCommentEnabled: Boolean = true
    val commentFocusState = MutableLiveData<Boolean>(false)

    /** Replaces the post's row; whether the change is animated is up to the caller (the list does not read it). */
    fun updatePost(post: Any, animate: Boolean) {
        items.updateState(items.state.copy(post = post))
    }

    class Items : ObservableArrayList<Any>() {
        var state = PostDetailsState(emptyList(), null, Optional.empty())
            private set

        fun updateState(newState: PostDetailsState) {
            state = newState
            val rows = ArrayList<Any>()
            newState.post?.let { rows.add(it) }
            rows.addAll(newState.comments)
            newState.outgoingComment.ifPresent { rows.add(it) }
            clear()
            addAll(rows)
        }
    }
}
