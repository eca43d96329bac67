/*
 * Holds the views and shared mutable state that the inset animations act on. This covers a
 * sentinel bottomOffset, the running AnimatorSet, an offset holder written by SlideOffsetUpdater,
 * and an animating flag that picks the padding direction.
 */
package app.skilllevel.content

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import animators.AnimatorUpdateCallback
import l2.c_2
import n1.u1_2
import p5.b_2
import t4.z0_2

class SlideDownController(val rootView: View, val bottomLayout: LinearLayout, val slideDownText: TextView) {
    /**
     * -1 means not yet captured; InsetsAnimationCallback replaces it once with the first non-zero
     * reading.
     */
    var bottomOffset: Int = -1
    var animatorSet: AnimatorSet? = null
    val offsetState: u1_2 = c_2.H(0)
    var animating: Boolean = false

    companion object {
        @JvmStatic
        fun animateValues(duration: Long, listener: Function1<Int, Unit>, vararg values: Int): ValueAnimator {
            val animator = ValueAnimator.ofInt(*values)
            animator.interpolator = b_2()
            animator.setDuration(duration)
            animator.addUpdateListener(AnimatorUpdateCallback(listener, 1))
            animator.start()
            return animator
        }
    }

    fun createBottomAnimator(insets: z0_2): ValueAnimator {
        val paddingEnd: Int = insets.a(128).d

        val containsIme: Boolean = insets.a.p(2)

        // When p(2) holds or animating is set, padding goes from the mask-128 reading down to 0
        // over 300 ms; otherwise it goes from 0 up to it over 200 ms.
        return animateValues(if (containsIme || animating) 300 else 200,
                PaddingUpdater(this@SlideDownController),
                    *if (containsIme || animating) intArrayOf(paddingEnd, 0) else intArrayOf(0, paddingEnd))
    }
}
