/*
 * A no-argument callback that reports the camera permission as DENIED to the host through
 * onCameraState on each call.
 */
package journal.camera

import app.journal3.JournalTakePictureHost
import app.journal3.PermissionState

class PermissionDeniedAction(
    private val dispatcher: JournalTakePictureHost
) : () -> Unit {
    override fun invoke() {
        dispatcher.onCameraState(PermissionState.DENIED)
    }
}
