package app.skilllevel.content

/** The content pager host as its pages see it (ContentVideoFragment). */
typealias ContentPagerChild = ContentItem.Listener
