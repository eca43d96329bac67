/*
 * A no-argument callback that dispatches a new SwitchCallback with code 21 to the editor presenter
 * on each call.
 */
package journal.camera

import app.callbacks.SwitchCallback
import app.journal2.JournalEditorPresenter

class DispatchAction21Lambda(
    private val dispatcher: JournalEditorPresenter
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatchAction(SwitchCallback(21))
    }
}
