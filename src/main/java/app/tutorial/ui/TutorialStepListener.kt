/*
 * Step listener for the initial tutorial. A target click replays a press on the target and
 * forwards the click to the delegate. Dismissal marks the tutorial shown and resets list touch
 * handling, but unlike ListTutorialStepListener it does not call the delegate's onDismiss.
 */
package app.tutorial.ui

import android.view.View
import co.sylavik.app.ui.views.ButtonIconTinter
import com.github.ksoichiro.android.observablescrollview.ObservableListView
import gesture.TouchDetector
import java.util.function.Supplier
import tooltip.TutorialSteps

class TutorialStepListener(
        private val owner: TutorialController,
        private val delegate: TutorialSteps.StepListener,
        private val listProvider: Supplier<ObservableListView>,
        private val detectorProvider: Supplier<TouchDetector?>
        ) : TutorialSteps.StepListener() {
    override fun onTargetClick(targetView: View) {
        ButtonIconTinter.pressAndClick(0, targetView)
        delegate.onTargetClick(targetView)
    }

    override fun onDismiss() {
        owner.tutorialShown = true
        owner.attachTouchListener(true, listProvider, detectorProvider)
    }
}
