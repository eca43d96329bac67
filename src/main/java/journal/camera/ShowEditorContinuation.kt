/*
 * Stores the resumed result and sets the top bit of label. It then re-enters
 * showEditorAndResetCameraUiModel with this object as the continuation, passing null for the other
 * arguments.
 */
package journal.camera

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ShowEditorContinuation : ContinuationImpl(null) {
    var label: Int = 0
    var result: Any? = null
    var onReset: (() -> Unit)? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return showEditorAndResetCameraUiModel(null, null, null, this)
    }
}
