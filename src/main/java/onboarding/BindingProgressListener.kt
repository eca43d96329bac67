package onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.binding2.LottieProgressBinding

/**
 * The download step's spinner stands in for an animation that still has to be fetched: it is hidden
 * once the animation starts playing.
 */
class BindingProgressListener(private val binding: LottieProgressBinding) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        binding.lottieProgress.visibility = View.GONE
    }
}
