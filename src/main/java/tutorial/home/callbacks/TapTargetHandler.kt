/*
 * Hit-tests an incoming event against the last tracked tutorial target view. A hit is forwarded to
 * that view, either as a step-dismiss call or a simulated press and click; a miss finishes the
 * step only if the item allows outside taps.
 */
package tutorial.home.callbacks

import android.graphics.Rect
import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController
import co.sylavik.app.ui.views.ViewUtils
import co.sylavik.shared.Ln
import c2.c_2
import tutorialsteps.TutorialStepItem

internal class TapTargetHandler(
    private val controller: TutorialHomeStepController,
    private val item: TutorialStepItem
) : (c_2) -> Unit {
    override fun invoke(event: c_2) {
        val tapTarget = event.a
        val tracker = controller.targetViewProvider
        val detail = tracker.lastDetail
        if (detail != null) {
            val viewRect = Rect()
            val view = detail.view
            view.getGlobalVisibleRect(viewRect)
            // The two values taken from the event are truncated to ints and tested as a point
            // inside the view's on-screen visible rectangle.
            if (viewRect.contains(c_2.d(tapTarget).toInt(), c_2.e(tapTarget).toInt())) {
                if (view is TutorialHomeStepController.StepDismissListener) {
                    view.onStepDismissed()
                } else {
                    ViewUtils.pressAndClick(0, view)
                }
            } else if (item.dismissOnOutsideTap) {
                controller.getStepCoordinator().onTutorialStepFinished(item)
            }
        } else {
            controller.getStepCoordinator().onTutorialStepFinished(item)
            Ln.e(
                "TutorialHomeStepController",
                "Tutorial target view is null when user taps on step: " + item.id
            )
        }
    }
}
