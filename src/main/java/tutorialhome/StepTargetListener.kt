package tutorialhome

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController
import co.sylavik.app.ui.tutorialstep.home.TutorialTargetViewProvider

/**
 * Keeps the shown home tutorial step on its target: when the target view or its position changes,
 * the step is drawn again in its overlay at the new target.
 */
class StepTargetListener(private val controller: TutorialHomeStepController) :
    TutorialTargetViewProvider.TargetViewListener {

    fun onTargetDetailChanged(detail: TutorialTargetViewProvider.TargetViewDetail) {
        val step = controller.currentStep ?: return
        val overlay = (detail.view.rootView as? ViewGroup)
            ?.findViewWithTag<ComposeView>("tutorialStep") ?: return
        controller.renderStep(detail, step, overlay)
    }

    override fun onTargetViewChanged(detail: TutorialTargetViewProvider.TargetViewDetail) {
        onTargetDetailChanged(detail)
    }
}
