/*
 * Shows the list tutorial tooltip on a given view, using TutorialController's shared builder
 * settings and a fixed text resource. Its ListTutorialStepListener does not forward target clicks
 * to the delegate, unlike the initial presenter's listener.
 */
package app.tutorial.ui

import android.app.Activity
import android.view.View
import co.sylavik.app.R
import com.github.ksoichiro.android.observablescrollview.ObservableListView
import java.util.function.Supplier
import gesture.TouchDetector
import tooltip.TutorialSteps

class ListTutorialPresenter(
        private val activityProvider: Supplier<Activity>,
        private val owner: TutorialController,
        private val listProvider: Supplier<ObservableListView>,
        private val detectorProvider: Supplier<TouchDetector?>,
        private val delegate: TutorialSteps.StepListener

) : (View?) -> Unit {
    override operator fun invoke(viewNeedTobeHighlighted: View?) {
        val activity = activityProvider.get()
        // The `!!` throws on a null view.
        val builder = owner.buildTutorial(activity, viewNeedTobeHighlighted!!)
        builder.textRes = R.string.note_list_tutorial_text
        builder.listener = ListTutorialStepListener(owner, delegate, listProvider, detectorProvider)
        builder.build().show(activity)
    }
}
