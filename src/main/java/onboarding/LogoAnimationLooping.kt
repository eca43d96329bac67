package onboarding

/**
 * Holds a start and end frame pair. As a data class, equality compares both values.
 */
data class LogoAnimationLooping(
    val startFrame: Int,
    val endFrame: Int
) : android.support.v4.media.a_2()
