package app.menu

import android.content.Intent
import base.BottomSheetMenuItem
import co.sylavik.app.ui.screen.camera.ExternalCameraActivity
import co.sylavik.app.ui.screen.profile.edit.EditProfileFragment
import java.io.File

/**
 * Handles the item tapped in the edit-profile picture menu: the camera writes the photo to the
 * fragment's temp picture file, the gallery hands back the picked image's uri. Both results go to
 * the fragment's launchers, which crop the picture.
 */
class ProfilePictureMenuListener(private val fragment: EditProfileFragment) {

    fun onEvent(item: BottomSheetMenuItem) {
        when (item) {
            ProfileMenuItem.TakePhoto -> fragment.takePhotoLauncher.launch(
                ExternalCameraActivity.createIntent(
                    fragment.requireContext(),
                    File(fragment.createTempImageUri().path!!)
                )
            )
            ProfileMenuItem.PickPhoto -> fragment.pickImageLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            )
        }
    }
}
