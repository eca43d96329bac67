package app.tutorial.ui

import android.view.View
import tooltip.TutorialSteps

/**
 * The listener of the full-screen tutorial (which has no target): its dismissal marks the
 * tutorial shown and is passed on to the delegate.
 */
class FullScreenTutorialListener(
        private val owner: TutorialController,
        private val delegate: TutorialSteps.StepListener
) : TutorialSteps.StepListener() {
    override fun onTargetClick(targetView: View) {
        delegate.onTargetClick(targetView)
    }

    override fun onDismiss() {
        owner.tutorialShown = true
        delegate.onDismiss()
    }
}
