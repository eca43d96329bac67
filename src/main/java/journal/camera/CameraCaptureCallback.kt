/*
 * Handles the outcome of a CameraX image capture. A failure is only logged with the exception
 * message. A successful save passes the saved Uri to onPictureTaken.
 */
package journal.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.camera4.TakePictureCallbacks
import app.camera.impl.Strings
import co.sylavik.shared.Ln

class CameraCaptureCallback(
    private val viewModel: TakePictureCallbacks
) : ImageCapture.OnImageSavedCallback {
    override fun onError(imageCaptureException: ImageCaptureException) {
        val message = imageCaptureException.message
        Ln.e("JournalEditorScreen", Strings.concat("capture picture error: ", message))
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val savedUri = output.savedUri
        // A null saved Uri is dropped silently, so onPictureTaken never receives null and no error
        // is logged for that case.
        if (savedUri != null) {
            viewModel.onPictureTaken(savedUri)
        }
    }
}
