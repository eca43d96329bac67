package journal.camera.model

import androidx.camera.view.CameraController
import androidx.compose.runtime.compositionLocalOf

/**
 * The camera controller the journal editor hands to its camera screen; null until the camera
 * permission is granted and a controller is set up.
 */
val LocalCameraController = compositionLocalOf<CameraController?> { null }
