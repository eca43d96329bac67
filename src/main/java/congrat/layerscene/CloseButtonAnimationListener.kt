/*
 * Makes the fragment's close button visible when the animation it listens to starts, which is
 * ShowSceneAction's close-button fade-in.
 */
package congrat.layerscene

import android.view.View
import android.view.animation.Animation
import app.listeners.AnimationListenerAdapter

class CloseButtonAnimationListener(private val fragment: LayerSceneFragment)
    : AnimationListenerAdapter() {
    override fun onAnimationStart(animation: Animation) {
        fragment.binding.closeButton.visibility = View.VISIBLE
    }
}
