/*
 * Makes the question's sendEmailsCheckbox visible as soon as the attached animation starts, so the
 * checkbox is shown while it animates rather than after.
 */
package onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import co.sylavik.app.ui.screen.onboarding.BoldOnboardingFragmentQuestion

class QuestionSecondViewShowListener(private val question: BoldOnboardingFragmentQuestion) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        question.binding.sendEmailsCheckbox.visibility = View.VISIBLE
    }

}
