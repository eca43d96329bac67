/*
 * When the outgoing question's animation ends, replaces it in questionContainer with the question
 * at nextPosition. Each child of the new view then fades in while sliding from 20 dp to the left
 * over 100 ms.
 */
package onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import co.sylavik.app.ui.screen.onboarding.BoldOnboardingFragmentQuestion
import anim.AnimationInterpolators
import app.ui.shared.DisplayUtils

class StaggeredEntranceAnimationListener(private val question: BoldOnboardingFragmentQuestion) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The old view is removed first so the container never holds both questions at once.
        question.binding.questionContainer.removeView(question.currentView)
        question.showQuestion(question.nextPosition)
        // currentView is read again after showQuestion, so the loop animates the newly shown view.
        // If it is null, nothing animates.
        question.currentView?.run {
            // When childCount is 0 the range is empty and no child is touched.
            for (i in 0..(childCount - 1)) {
                val child = getChildAt(i)
                // Each child starts 20 dp to the left, for example -60 px at density 3, at zero
                // alpha before animating back.
                child.translationX = -DisplayUtils.dpToPx(20).toFloat()
                child.alpha = 0.0f
                child.visibility = View.VISIBLE
                child.animate()
                    .setDuration(100)
                    .alpha(1.0f)
                    .translationX(0.0f)
                    .setInterpolator(AnimationInterpolators.DECELERATE)
                    .start()
            }
        }
    }

}
