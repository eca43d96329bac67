/*
 * Slides a view up by animating its bottom margin from minus its height to distance minus its
 * height; for example, a height of 100 and a distance of 140 run the margin from −100 to 40. The
 * target's layout params must be FrameLayout.LayoutParams, or the cast throws.
 */
package congrat.layerscene

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout

class SlideUpAnimation(private val target: View, private val distance: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
        (target.layoutParams as FrameLayout.LayoutParams).apply {
            bottomMargin = -target.height + (distance * interpolatedTime).toInt()
            target.layoutParams = this
        }
    }
}
