package onboarding

/**
 * The logo animation's loop range has been applied and the loop runs.
 */
object LogoAnimationLooped : android.support.v4.media.a_2()
