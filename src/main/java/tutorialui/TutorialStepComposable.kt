package tutorialui

import androidx.compose.runtime.Composable
import stepresult.StepResult

/**
 * The overlay of a home tutorial step: the step's text beside its highlighted target. Its
 * buttons report to stepResultHandler and taps on the screen to tapTargetHandler (with the
 * tap's position). This build's Compose stand-in draws nothing, so the content emits no nodes.
 */
@Composable
fun TutorialStepComposable(
    stepResultHandler: (StepResult) -> Unit,
    tapTargetHandler: Any,
    params: TutorialStepParams,
    isTutorialStep: Boolean
) {
}
