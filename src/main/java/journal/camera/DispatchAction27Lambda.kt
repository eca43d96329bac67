/*
 * A no-argument callback that dispatches a new SwitchCallback with code 27 to the picture host on
 * each call.
 */
package journal.camera

import app.callbacks.SwitchCallback
import app.journal3.JournalTakePictureHost

class DispatchAction27Lambda(
    private val dispatcher: JournalTakePictureHost
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatchAction(SwitchCallback(27))
    }
}
