/*
 * Fades the fragment's middleContainer in and moves it to translationY 0 over 500 ms, then reports
 * the end or the cancellation to the SceneTransitionListener. The fragment's binding must already
 * be inflated when animateIn is called, because it is read directly.
 */
package congrat.layerscene

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import co.sylavik.shared.Ln

/**
 * Runs the enter animation of the [DailyPledgeConfirmSceneFragment] avatars
 */
class EnterSceneAnimation(
    private val fragment: DailyPledgeConfirmSceneFragment,
    private val callback: SceneTransitionListener
) {
    /**
     * A listener that informs the [SceneTransitionListener]
     * when this animation is finished or cancelled
     */
    private class EnterSceneAnimatorListener(private val callback: SceneTransitionListener) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            Ln.i("DailyPledgeConfirmSceneFragment", "after beginDelayedTransition")
            callback.onEnd()
        }

        /**
         * When an Animator is cancelled, Android calls onAnimationCancel and then onAnimationEnd,
         * so the callback receives onCancelled followed by onEnd.
         */
        override fun onAnimationCancel(animation: Animator) {
            callback.onCancelled()
        }
    }

    fun animateIn() {
        //Hide avatars container
        fragment.binding.middleContainer.alpha = 0f
        val translateY = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, 0f
        )
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
        val avatarsAnimator: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(fragment.binding.middleContainer, translateY, alpha)
        avatarsAnimator.duration = 500L
        avatarsAnimator.startDelay = 0
        avatarsAnimator.interpolator = SceneFragment.ENTER_INTERPOLATOR
        avatarsAnimator.start()
        avatarsAnimator.addListener(
            EnterSceneAnimatorListener(
                callback
            )
        )
    }
}
