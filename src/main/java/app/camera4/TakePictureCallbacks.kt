/*
 * Groups callbacks for starting a picture capture and receiving its Uri.
 */
package app.camera4

import android.net.Uri

data class TakePictureCallbacks(
    val onStartTakingPicture: (shouldFreeze: Boolean) -> Unit,
    val onPictureTaken: (uri: Uri) -> Unit,
)
