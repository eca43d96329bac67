/*
 * Delays a full-screen tutorial until the supplied view has been laid out, then shows it at a
 * computed top offset. When invoked with Unit, it registers a callback through
 * ViewUtils.afterLayout. The callback's value plus the status bar height becomes the top offset,
 * and FullScreenTutorialListener receives the step events.
 */
package app.tutorial.ui

import android.app.Activity
import android.view.View
import app.ui.shared.DisplayUtils
import co.sylavik.app.R
import layout.ViewUtils
import java.util.function.Supplier
import tooltip.TutorialBuilder
import tooltip.TutorialSteps

class LayoutTutorialDeferrer(
        private val owner: TutorialController,
        private val delegate: TutorialSteps.StepListener,
        private val viewProvider: Supplier<View>,
        private val activityProvider: Supplier<Activity>
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        ViewUtils.afterLayout(viewProvider.get()) {
            // The callback value is added to the status bar height: 120 plus 24 gives 144.
            val finalTopOffset = it + DisplayUtils.statusBarHeight(viewProvider.get().context)
            val activity = activityProvider.get()

            val builder = TutorialBuilder(activity)
            builder.textSize = 16
            builder.fullScreen = true
            // Touches outside do not cancel the tooltip, and the overlay is transparent.
            builder.cancelOnTouchOutside = false
            builder.useTopOffset = true
            builder.backgroundColorRes = R.color.white_two
            builder.textColorRes = R.color.gray_black
            builder.overlayColorRes = R.color.transparent
            builder.topOffset = finalTopOffset
            builder.listener = FullScreenTutorialListener(owner, delegate)
            builder.textRes = R.string.note_subsequent_tutorial_text

            builder.build().show(activity)
        }
    }
}
