/*
 * When the attached animation ends, sets the question's nextButtonLayout to GONE so it stops
 * taking layout space. Android also calls onAnimationEnd after a cancel.
 */
package onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import co.sylavik.app.ui.screen.onboarding.BoldOnboardingFragmentQuestion

class HideViewAnimationListener(private val question: BoldOnboardingFragmentQuestion) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        question.binding.nextButtonLayout.visibility = View.GONE
    }
}
