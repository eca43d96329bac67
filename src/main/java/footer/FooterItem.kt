package footer

/**
 * The footer of a full-image editorial card: a tappable image or a line of text
 * (FooterCardBinder shows one of them).
 */
sealed class FooterItem

/** An image footer; a non-empty deeplink makes it open that link when tapped. */
data class FooterImageItem(val imageUrl: String?, val deeplink: String?) : FooterItem()

/** A text footer. */
data class FooterTextItem(val text: String?) : FooterItem()
