/*
 * Completes hiding the create-post photo preview when its animation ends: it hides the view,
 * detaches itself and clears the bitmap.
 */
package app.feed.createpost

import android.animation.Animator
import android.view.View
import app.ui.shared.RevealAnimations
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment

class CreatePostAnimatorListener(
    private val fragment: CreatePostFragment
) : RevealAnimations.EmptyAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.photoView.visibility = View.GONE
        // Detaching this listener stops later animations on photoView from rerunning this step.
        fragment.binding.photoView.animate().setListener(null)
        fragment.binding.photo.setImageBitmap(null)
    }
}
