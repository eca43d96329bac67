/*
 * Launches a square uCrop request for a picked image Uri. The cropped output goes to a new
 * temporary JPEG in the app's journal_photos directory. A null Uri launches nothing.
 */
package journal.camera

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.yalantis.ucrop.UCrop
import java.io.File

class ImageCropLauncher(
    private val cropLauncher: ActivityResultLauncher<UCrop>,
    private val context: Context?,
    private val cropOptions: UCrop.Options
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            // The context must be non-null here, or the !! throws. mkdirs creates the folder when
            // it is missing.
            val directory = File(context!!.dataDir, "journal_photos/").also { it.mkdirs() }
            // createTempFile picks a unique journal*.jpg name, so repeated crops never overwrite
            // an earlier file.
            val tempFile = File.createTempFile("journal", ".jpg", directory)
            val destinationUri = Uri.fromFile(tempFile)
            // The 1:1 aspect ratio is set before the options are applied.
            val cropRequest = UCrop.of(uri, destinationUri)
                .withAspectRatio(1.0f, 1.0f)
                .withOptions(cropOptions)
            cropLauncher.launch(cropRequest)
        }
    }
}
