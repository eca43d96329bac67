package co.sylavik.app.ui.tutorialstep.home

import androidx.compose.ui.platform.ComposeView
import co.sylavik.app.ui.views.TopImageRecyclerViewWrapper
import tutorialsteps.BaseTutorialStep

/**
 * Shows a home tutorial step in its overlay once the Today list has scrolled its target into sight.
 */
class ScrollAndShowListener(
    private val controller: TutorialHomeStepController,
    private val detail: TutorialTargetViewProvider.TargetViewDetail,
    private val step: BaseTutorialStep,
    private val rootView: ComposeView
) : TopImageRecyclerViewWrapper.Callback {

    override fun call() {
        controller.renderStep(detail, step, rootView)
    }
}
