/*
 * Wraps a ProgressBar so callers set progress through an inner controller that requests an
 * animated change and then notifies an optional listener. Because the controller is an inner
 * class, its calls to setProgress, setMax and isAnimationCompleted act on the enclosing bar, and
 * the bar forwards its window detach to the controller.
 */
package co.sylavik.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class AnimateHorizontalProgressBar : ProgressBar {
    private var controller: ProgressBarAnimation = ProgressBarAnimation()

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet, 0)

    /**
     * True only when the value equals the bar's current max; with the platform default max of 100,
     * only 100 counts as completed.
     */
    fun isAnimationCompleted(progress: Int): Boolean {
        return progress == max
    }

    fun setProgressWithAnimation(progress: Int) {
        controller.setProgressWithAnimation(progress)
    }

    fun setAnimateProgressListener(animateProgressListener: AnimateProgressListener) {
        controller.setAnimateProgressListener(animateProgressListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        controller.onDetachedFromWindow()
    }

    inner class ProgressBarAnimation {
        private var animateProgressListener: AnimateProgressListener? = null

        fun onDetachedFromWindow() {
        }

        fun setAnimateProgressListener(animateProgressListener: AnimateProgressListener) {
            this.animateProgressListener = animateProgressListener
        }

        fun setProgressWithAnimation(progress: Int) {
            // Passing true asks the platform to animate toward the value, and the listener check
            // below runs right after this request rather than when the animation ends.
            setProgress(progress, true)
            handleAnimationProgressEnd(progress)
        }

        fun handleAnimationProgressEnd(progress: Int) {
            if (this.animateProgressListener != null && isAnimationCompleted(progress)) {
                this.animateProgressListener!!.onAnimationCompleted()
            }
        }

        fun setMax(max: Int) {
            super@AnimateHorizontalProgressBar.setMax(max)
        }
    }
}
