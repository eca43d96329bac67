package journal.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.camera.impl.Strings
import co.sylavik.shared.Ln
import journal.camera.model.CaptureCallbacks

/**
 * Hands each picture the journal camera saves to the screen's capture callbacks; a failed capture
 * is only logged, as CameraCaptureCallback does.
 */
class PictureSavedCallback(
    private val callbacks: CaptureCallbacks
) : ImageCapture.OnImageSavedCallback {
    override fun onError(imageCaptureException: ImageCaptureException) {
        Ln.e("JournalEditorScreen", Strings.concat("capture picture error: ", imageCaptureException.message))
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val savedUri = output.savedUri
        if (savedUri != null) {
            callbacks.onPictureSaved(savedUri)
        }
    }
}
