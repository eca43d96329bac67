/*
 * Reacts to inset animations on the controller's root view by running three animators together:
 * the text offset, the text bottom padding and the bottom layout's margin. The first non-zero
 * reading at mask 2 is kept as the controller's bottomOffset. Later runs animate the margin toward
 * that stored value, or back to 0 when the reading is 0. Each run cancels the previous AnimatorSet
 * before starting a new one.
 */
package app.skilllevel.content

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.ViewGroup
import t4.e0_2
import t4.v0_2
import t4.z0_2

class InsetsAnimationCallback(private val controller: SlideDownController) : v0_2.b_2(0) {
    /**
     * Returns the insets unchanged, so progress updates neither alter nor consume them.
     */
    override fun d(insets: z0_2, runningAnimations: MutableList<v0_2>): z0_2 {
        return insets
    }

    override fun a(animation: v0_2) {
        // Only animations whose type mask contains inset type 2 are handled.
        if ((animation.a.c() and 2) != 2) return
        val rootWindowInsets: z0_2? = e0_2.j_2.a(controller.rootView)

        if (rootWindowInsets != null) {
            val imeStart: Int = rootWindowInsets.a(2).d
            // bottomOffset is captured only while it still holds the -1 sentinel. For readings 0,
            // then 840, then 600, it becomes 840 and stays there.
            if (imeStart != 0 && controller.bottomOffset == -1) {
                controller.bottomOffset = imeStart
            }
            val ime: Int = rootWindowInsets.a(128).d
            val containsProvider: Boolean = rootWindowInsets.a.p(2)
            // When p(2) holds, the offset runs from the mask-128 reading down to 0 over 300 ms;
            // otherwise it runs from 0 up to it over 200 ms.
            val animateOffsetTextBlock: ValueAnimator = SlideDownController.animateValues(
                if (containsProvider) 300 else 200,
                SlideOffsetUpdater(controller),
                *(if (containsProvider) intArrayOf(ime, 0) else intArrayOf(0, ime))
            )

            val animateBottomMargin: ValueAnimator = controller.createBottomAnimator(rootWindowInsets)

            val bottomMargin: Int = (controller.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            // From the current margin to 0 over 300 ms when the reading is 0; otherwise to the
            // stored bottomOffset over 200 ms.
            val animateBottomView: ValueAnimator = SlideDownController.animateValues(if (imeStart == 0) 300 else 200, BottomMarginSetter(controller.bottomLayout),
                    *(if (imeStart == 0) intArrayOf(bottomMargin, 0) else intArrayOf(bottomMargin, controller.bottomOffset)))

            controller.animatorSet?.cancel()
            controller.animatorSet = AnimatorSet()
            controller.animatorSet?.run {
                playTogether(animateOffsetTextBlock, animateBottomMargin, animateBottomView)
                start()
            }
        }
    }
}
