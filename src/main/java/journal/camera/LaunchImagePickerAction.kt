package journal.camera

import androidx.activity.result.ActivityResultLauncher

class LaunchImagePickerAction(
    private val pickImageLauncher: ActivityResultLauncher<String>
) : () -> Unit {
    override fun invoke() {
        // The MIME filter lets the picker offer any image type, not only one format.
        pickImageLauncher.launch("image/*")
    }
}
