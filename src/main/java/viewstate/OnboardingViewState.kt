package viewstate

/**
 * What the sign-contract onboarding step shows: its texts and their colors, the background, the
 * circle's color, and the three texts shown while the fingerprint is held.
 */
data class OnboardingViewState(
    val title: String,
    val subtitle: String,
    val hint: String,
    val background: BackgroundState,
    val circleColor: Int,
    val textColor: Int,
    val titleColor: Int,
    val subtitleColor: Int,
    val hintColor: Int,
    val congratText1: String,
    val congratText2: String,
    val congratText3: String
)
