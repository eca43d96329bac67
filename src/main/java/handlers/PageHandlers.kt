package handlers

/**
 * What a content page hands back to its screen: a tapped link (the page media's deeplink), and the
 * start and the end of a video page's video.
 */
class PageHandlers(
    val onLinkClick: (String) -> Unit,
    val onVideoStart: () -> Unit,
    val onVideoEnd: () -> Unit,
)
