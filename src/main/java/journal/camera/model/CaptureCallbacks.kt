package journal.camera.model

import android.net.Uri

/**
 * What the journal camera tells its screen about a capture: which camera took it (true for the
 * front one), and where the saved picture is.
 */
class CaptureCallbacks(
    val onCameraUsed: (Boolean) -> Unit,
    val onPictureSaved: (Uri) -> Unit
)
