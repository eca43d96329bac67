package journal.camera

import app.today.CongratsPresenter

/**
 * Completes the tutorial step the tutorial host shows; nothing happens while no step is shown.
 */
class CompleteTutorialStepLambda(private val host: CongratsPresenter) : () -> Unit {
    override fun invoke() {
        val step = host.container.state.currentStep ?: return
        host.navigator.completeTutorialStep(step, host, false)
    }
}
