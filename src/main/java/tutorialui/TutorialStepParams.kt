package tutorialui

/**
 * What a home tutorial step shows: its title and message beside the highlighted anchor, on the
 * side that gravity (android.view.Gravity) names.
 */
data class TutorialStepParams(
    val title: String?,
    val message: String?,
    val anchor: TutorialTargetBounds.TargetAnchor,
    val gravity: Int
)
