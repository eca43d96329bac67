package app.feed.items

import adapter.FeedItemViewModel
import members.MembersDataBase

/**
 * A circle header row as the feed's item mapper builds it: the circle's name, description and
 * image, its member count and members, and the user's standing in it.
 */
class CircleItem(
    val circleId: String,
    val isPrivate: Boolean,
    val membersCount: Int,
    val members: MembersDataBase,
    val description: String?,
    val image: String,
    val isMember: Boolean,
    val isModerator: Boolean,
    val isNew: Boolean
) : FeedItemViewModel(null)
