/*
 * A no-argument callback that dispatches a TimerCancelListener to the host on each call, built
 * from the host itself and code 0.
 */
package journal.camera

import app.journal3.JournalTakePictureHost
import app.journal3.TimerCancelListener

class DispatchEditorActionLambda(
    private val dispatcher: JournalTakePictureHost
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatchAction(TimerCancelListener(dispatcher, 0))
    }
}
