package app.feed.items

/**
 * A section header row of a feed (moderator note, announcements, recent posts): its title and
 * icon resources and its colour; isNotFirst is false only for a header at the top of the list.
 */
class SectionHeader(
    val isNotFirst: Boolean,
    val titleRes: Int,
    val iconRes: Int,
    val color: Int
)
