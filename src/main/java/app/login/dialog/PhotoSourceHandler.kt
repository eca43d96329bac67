/*
 * Starts an activity for result that matches the chosen photo source on the login picture
 * fragment. Gallery opens a chooser for images, and camera opens the external camera screen, which
 * writes to a temporary file. Request codes 6 and 5 distinguish the two results.
 */
package app.login.dialog

import android.content.Intent
import android.os.Bundle
import menuitems.PhotoSource
import co.sylavik.app.R
import co.sylavik.app.ui.screen.camera.ExternalCameraActivity
import co.sylavik.app.ui.screen.login.LoginPictureFragment
import java.io.File

class PhotoSourceHandler(private val fragment: LoginPictureFragment) : (PhotoSource, Bundle?) -> Unit {
    override fun invoke(item: PhotoSource, extra: Bundle?) {
        // Any other PhotoSource value does nothing.
        when {
            item == PhotoSource.GALLERY -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
                fragment.startActivityForResult(
                        Intent.createChooser(intent, fragment.getString(R.string.image_picker_choose_photo)),
                        6)
            }
            item == PhotoSource.CAMERA -> {
                fragment.startActivityForResult(
                        ExternalCameraActivity.createIntent(
                                fragment.requireContext(),
                                File(fragment.requireActivity().externalCacheDir
                                        ?: fragment.requireActivity().cacheDir, "temp_profilePicture.jpg")),
                        5)
            }
        }
    }
}
