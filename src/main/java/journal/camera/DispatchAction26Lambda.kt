/*
 * A no-argument callback that dispatches a new PresenterCallback with code 26 to the editor
 * presenter on each call.
 */
package journal.camera

import app.journal2.JournalEditorPresenter
import app.dorvoza.PresenterCallback

class DispatchAction26Lambda(
    private val dispatcher: JournalEditorPresenter
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatchAction(PresenterCallback(26))
    }
}
