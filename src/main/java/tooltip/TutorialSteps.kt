package tooltip

import android.view.View

/**
 * The tutorial highlights shown over a screen (built by [TutorialBuilder]) and the listener that
 * hears of them.
 */
class TutorialSteps {

    /** Told when the highlighted target is tapped and when a shown tutorial goes away. */
    open class StepListener {
        open fun onTargetClick(targetView: View) {
        }

        open fun onDismiss() {
        }
    }
}
