package animations

/**
 * Hears the start and the end of a screen's opening animation (the interstitial's
 * InterstitialCloseListener closes the screen at its end when the config asks for it).
 */
interface AnimationCallbacks {
    fun onAnimationStart()

    fun onAnimationEnd()
}
