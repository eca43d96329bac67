package app.feed.items

/** The badge a post row shows beside its author (the post's badge text). */
class PostBadge(val text: String)
