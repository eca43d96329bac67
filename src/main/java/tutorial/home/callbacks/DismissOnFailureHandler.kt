/*
 * Step result callback that ends the tutorial step through the controller's step coordinator only
 * for a failure result; every other result is ignored.
 */
package tutorial.home.callbacks

import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController
import stepresult.StepResult
import tutorialsteps.TutorialStepItemData

internal class DismissOnFailureHandler(
    private val controller: TutorialHomeStepController,
    private val item: TutorialStepItemData
) : (StepResult) -> Unit {
    override fun invoke(result: StepResult) {
        if (result is StepResult.FailureResult) {
            controller.getStepCoordinator().onTutorialStepFinished(item)
        }
    }
}
