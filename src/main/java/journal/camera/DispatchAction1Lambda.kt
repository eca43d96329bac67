/*
 * A no-argument callback that dispatches a new ActionRouter with code 1 to the host each time it
 * runs.
 */
package journal.camera

import app.journal2.ActionRouter
import app.journal3.JournalTakePictureHost

class DispatchAction1Lambda(
    private val dispatcher: JournalTakePictureHost
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatchAction(ActionRouter(1))
    }
}
