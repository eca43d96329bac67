package journal.camera.model

/**
 * What the journal camera's controls do: open the app settings (camera access denied), open the
 * photo library, go on to the editor without a picture, take a picture, ask for camera access,
 * record a refused access, dismiss the camera, contact support after a camera error, and finish
 * the tutorial step shown over it.
 */
class CameraActions(
    val onOpenSettings: () -> Unit,
    val onOpenPhotoLibrary: () -> Unit,
    val onInsertAsText: () -> Unit,
    val onTakePicture: () -> Unit,
    val onRequestCameraAccess: () -> Unit,
    val onCameraAccessDenied: () -> Unit,
    val onDismiss: () -> Unit,
    val onContactSupport: () -> Unit,
    val onTutorialStepDone: () -> Unit
)
