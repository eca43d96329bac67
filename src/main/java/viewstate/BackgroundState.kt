package viewstate

/**
 * An onboarding step's background: its color, its picture, and whether neither was configured so
 * the default background shows.
 */
data class BackgroundState(
    val backgroundColor: Int,
    val background: Background,
    val isDefaultBackground: Boolean
)
