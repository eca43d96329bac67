/*
 * Forwards the interstitial animation's start to the fragment, and on its end closes the fragment
 * only if the screen config asks for it. The close is animated with the config's background color
 * and an empty rule id, or is immediate.
 */
package co.sylavik.app.ui.screen.interstitial

import animations.AnimationCallbacks
import java.util.Optional

class InterstitialCloseListener(
    val fragment: InterstitialLifeSumFragment,
) : AnimationCallbacks {
    override fun onAnimationStart() {
        this.fragment.onAnimationStarted()
    }

    override fun onAnimationEnd() {
        if (this.fragment.getScreenConfig().isCloseOnAnimationCompleted) {
            val causeRuleId = Optional.empty<String>()
            val backgroundColor = fragment.getScreenConfig().backgroundColor

            if (this.fragment.getScreenConfig().isShouldCloseAnimated) {
                this.fragment.closeAnimated(backgroundColor, causeRuleId)
            } else {
                this.fragment.close()
            }
        }
    }
}
