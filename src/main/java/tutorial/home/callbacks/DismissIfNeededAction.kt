/*
 * Close callback that reports the tutorial step finished to the controller's step coordinator,
 * only when the item sets dismissOnClose.
 */
package tutorial.home.callbacks

import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController
import tutorialsteps.TutorialStepItemData

internal class DismissIfNeededAction(
    private val controller: TutorialHomeStepController,
    private val item: TutorialStepItemData
) : () -> Unit {
    override fun invoke() {
        if (item.dismissOnClose) {
            controller.getStepCoordinator().onTutorialStepFinished(item)
        }
    }
}
