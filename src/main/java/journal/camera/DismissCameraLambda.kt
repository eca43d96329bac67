/*
 * Wraps dispatching SwitchCallback(20) to an editor presenter as a no-argument function.
 */
package journal.camera

import app.callbacks.SwitchCallback
import app.journal2.JournalEditorPresenter

class DismissCameraLambda(val host: JournalEditorPresenter) : () -> Unit {
	override operator fun invoke() { host.dispatchAction(SwitchCallback(20)) }
}
