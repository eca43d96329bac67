package viewmodel

import app.ui.adapter.CommentViewState
import java.util.Optional

/**
 * What the post details list shows: the post's row, its comments' rows and the comment being sent
 * (empty when none).
 */
data class PostDetailsState(
    val comments: List<Any>,
    val post: Any?,
    val outgoingComment: Optional<CommentViewState>
)
