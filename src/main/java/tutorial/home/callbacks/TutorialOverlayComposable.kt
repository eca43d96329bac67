/*
 * Composable lambda that draws the step overlay for a tutorial item, passing its texts, resource
 * path, caption and scale as config, plus failure and close callbacks that can finish the step.
 */
package tutorial.home.callbacks

import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController
import n1.h_2
import stepoverlay.StepOverlay
import stepoverlay.StepOverlayConfig
import tutorialsteps.TutorialStepItemData

internal class TutorialOverlayComposable(
    private val controller: TutorialHomeStepController,
    private val item: TutorialStepItemData
) : (h_2, Int) -> Unit {

    override fun invoke(composer: h_2, changed: Int) {
        // Masking with 0b1011 keeps three bits; only the exact pattern 0b0010 together with
        // composer.i() takes the F branch, e.g. changed 0b0110 masks to 0b0010.
        if ((changed and 0b1011) == 0b0010 && composer.i()) {
            composer.F()
        } else {
            StepOverlay(
                DismissOnFailureHandler(controller, item),
                DismissIfNeededAction(controller, item),
                StepOverlayConfig(
                    item.title,
                    item.subtitle,
                    item.buttonText,
                    item.resourcePath,
                    item.caption,
                    item.scale.toFloat()
                ),
                true,
                composer,
                3072
            )
        }
    }
}
