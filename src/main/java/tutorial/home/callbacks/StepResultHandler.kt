/*
 * Routes a step result: success advances tutorial progress, failure ends the step through the
 * coordinator, and any other result does nothing.
 */
package tutorial.home.callbacks

import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController
import stepresult.StepResult
import tutorialsteps.TutorialStepItem

internal class StepResultHandler(
    private val controller: TutorialHomeStepController,
    private val item: TutorialStepItem
) : (StepResult) -> Unit {
    override fun invoke(result: StepResult) {
        when (result) {
            StepResult.SuccessResult -> {
                val stepId = item.nextStepId
                // Progress is only updated when a non-blank next step id exists; a null, empty or
                // whitespace id leaves success with no effect.
                if (!stepId.isNullOrBlank()) {
                    controller.updateProgress(item)
                }
            }
            StepResult.FailureResult -> {
                controller.getStepCoordinator().onTutorialStepFinished(item)
            }
            else -> {}
        }
    }
}
