package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/** Moves a view's bottom margin along an Int animator (the video step's button row). */
class VideoLayoutUpdater(
    private val params: ViewGroup.MarginLayoutParams,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        params.bottomMargin = animation.animatedValue as Int
        view.layoutParams = params
    }
}
