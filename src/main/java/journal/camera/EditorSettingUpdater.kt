/*
 * Turns each key/value call into exactly one dispatched action, and the action type depends on
 * whether a value is present.
 */
package journal.camera

import app.camera.impl.ActionDispatcher as CameraActionDispatcher
import app.dispatch5.ActionDispatcher
import app.journal2.JournalEditorPresenter

class EditorSettingUpdater(
    private val dispatcher: JournalEditorPresenter
) : (String, String?) -> Unit {
    override fun invoke(key: String, value: String?) {
        // A null value dispatches the camera-package ActionDispatcher with code 27 and the key.
        // Otherwise the dispatch5 ActionDispatcher is sent with code 13, the key and the value.
        if (value == null) {
            dispatcher.dispatchAction(CameraActionDispatcher(27, dispatcher, key))
        } else {
            dispatcher.dispatchAction(ActionDispatcher(13, dispatcher, key, value))
        }
    }
}
