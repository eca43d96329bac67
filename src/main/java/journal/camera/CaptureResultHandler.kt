/*
 * Handles an optional tutorial target. A non-null target is first passed to the presenter's
 * navigator along with the presenter itself. After that, an ActionDispatcher with code 18 is
 * dispatched to the host in every case.
 */
package journal.camera

import app.backup.ActionDispatcher
import app.journal3.JournalTakePictureHost
import app.today.CongratsPresenter
import tutorialmodel.TutorialTargetElement

class CaptureResultHandler(
    private val viewModel: CongratsPresenter,
    private val dispatcher: JournalTakePictureHost
) : (TutorialTargetElement?) -> Unit {
    override fun invoke(target: TutorialTargetElement?) {
        if (target != null) {
            viewModel.navigator.dispatchStep(target, viewModel)
        }
        dispatcher.dispatchAction(ActionDispatcher(dispatcher, 18))
    }
}
