/*
 * A no-argument callback that dispatches a TimerCancelListener to the host on each call, built
 * from the host itself and code 1.
 */
package journal.camera

import app.journal3.JournalTakePictureHost
import app.journal3.TimerCancelListener

class DispatchEditorAction1Lambda(
    private val dispatcher: JournalTakePictureHost
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatchAction(TimerCancelListener(dispatcher, 1))
    }
}
