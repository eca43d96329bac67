/*
 * When a transition reaches its end, moves the question screen on by calling goToNextQuestion with
 * false.
 */
package onboarding

import co.sylavik.app.ui.screen.onboarding.BoldOnboardingFragmentQuestion
import androidx.transition.TransitionListenerAdapter
import androidx.transition.Transition

class TransitionCompleteListener(private val question: BoldOnboardingFragmentQuestion) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        question.goToNextQuestion(false)
    }

}
