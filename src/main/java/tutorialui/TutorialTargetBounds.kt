package tutorialui

import tutorialmodel.TutorialTargetElement

/**
 * Where a home tutorial step's highlight sits on the screen, in dp.
 */
object TutorialTargetBounds {

    /** A target view's position on the screen and its size, in dp. */
    data class TutorialTargetSize(val x: Float, val y: Float, val width: Float, val height: Float)

    /** The highlighted area of a target element, in dp. */
    data class TargetAnchor(
        val target: TutorialTargetElement?,
        val left: Float,
        val top: Float,
        val width: Float,
        val height: Float
    )

    object TargetBoundsFactory {
        /** The highlight covers the target view's own bounds. */
        @JvmStatic
        fun create(target: TutorialTargetElement?, size: TutorialTargetSize): TargetAnchor =
            TargetAnchor(target, size.x, size.y, size.width, size.height)
    }
}
