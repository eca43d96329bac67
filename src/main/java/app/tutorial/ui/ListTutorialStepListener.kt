/*
 * Handles the list tutorial step's events. A target click only replays a press on the target.
 * Dismissal marks the tutorial shown, resets list touch handling through the controller, then
 * forwards onDismiss to the delegate.
 */
package app.tutorial.ui

import android.view.View
import co.sylavik.app.ui.views.ButtonIconTinter
import com.github.ksoichiro.android.observablescrollview.ObservableListView
import gesture.TouchDetector
import java.util.function.Supplier
import tooltip.TutorialSteps

class ListTutorialStepListener(
        private val owner: TutorialController,
        private val delegate: TutorialSteps.StepListener,
        private val listProvider: Supplier<ObservableListView>,
        private val detectorProvider: Supplier<TouchDetector?>
) : TutorialSteps.StepListener() {
    override fun onTargetClick(targetView: View) {
        ButtonIconTinter.pressAndClick(0, targetView)
    }

    override fun onDismiss() {
        owner.tutorialShown = true
        // Passing true picks the detector or cleared-listener branch of attachTouchListener rather
        // than TouchConsumer.
        owner.attachTouchListener(true, listProvider, detectorProvider)
        delegate.onDismiss()
    }
}
