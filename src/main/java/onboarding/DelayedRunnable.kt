package onboarding

import co.sylavik.app.ui.screen.onboarding.BoldOnboardingFragmentQuestion

/**
 * Work the bold onboarding question step runs once its layout is done: 0 shows the first question
 * with the vertical entrance.
 */
class DelayedRunnable(private val fragment: BoldOnboardingFragmentQuestion, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                fragment.showQuestion(fragment.nextPosition)
                fragment.animateChildrenIn(true)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
