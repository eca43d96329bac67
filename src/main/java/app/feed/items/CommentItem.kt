package app.feed.items

import app.ui.adapter.CommentContent

/**
 * A posted comment row of a post's comment list: the comment, its id, and how long ago it was
 * written as a short label ("2d", "just now").
 */
class CommentItem(
    val content: CommentContent,
    val id: String,
    val relativeTimeLabel: String
)
