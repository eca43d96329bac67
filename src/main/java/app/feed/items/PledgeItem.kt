package app.feed.items

/**
 * The daily pledge card of a post: title, pledge and content text, whether the user took it, the
 * button text and target, the card's background, the avatars of up to eight users who pledged,
 * their count and the card's visibility flags.
 */
class PledgeItem(
    val title: String,
    val pledge: String,
    val content: String,
    val completed: Boolean,
    val buttonText: String,
    val challengeClassId: String?,
    val backgroundUrl: String?,
    val avatarUrls: List<String>,
    val totalDays: Int,
    val dayVisible: Boolean,
    val todayButtonVisible: Boolean
)
