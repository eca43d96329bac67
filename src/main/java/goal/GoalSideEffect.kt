package goal

/**
 * What the goal step asks its screen to do once, apart from its state: Done, the step is
 * finished and the onboarding moves on.
 */
sealed class GoalSideEffect {
    object Done : GoalSideEffect()
}
