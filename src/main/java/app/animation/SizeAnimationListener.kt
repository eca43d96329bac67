/*
 * Applies each frame's animated value as a size on a target chosen by type. Type 0 sets a View's
 * width, type 1 sets the height of the bound animatedHeightView, and any other type stores a Float
 * in H on a b_2 view and then invalidates it.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import app.ui.callbacks.UiCallbacks
import com.google.android.exoplayer2.ui.b_2

// Shared update listener; [type] selects which target is animated.
class SizeAnimationListener(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as View
                val width = animation.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.width = width
                // Assigning the params back triggers a new layout so the width change shows.
                view.layoutParams = layoutParams
            }
            1 -> {
                target as UiCallbacks
                val binding = target.binding
                val layoutParams = binding.animatedHeightView.layoutParams
                layoutParams.height = animation.animatedValue as Int
                binding.animatedHeightView.layoutParams = layoutParams
            }
            else -> {
                val view = target as b_2
                view.H = animation.animatedValue as Float
                view.invalidate(view.c)
            }
        }
    }
}
