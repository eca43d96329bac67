package state

/**
 * The texts of the onboarding journey plan step, as the step's binding shows them: the welcome
 * line, the chip above the plan card, the card's title and subtitle, the line under the weeks and
 * the button's text.
 */
data class JourneyPlanViewState(
    val welcomeText: String?,
    val chipText: String?,
    val planTitle: String?,
    val planSubtitle: String?,
    val weeksBottomText: String?,
    val buttonText: String?
)
