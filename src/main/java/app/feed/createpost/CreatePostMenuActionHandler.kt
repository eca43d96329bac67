/*
 * Turns create-post menu actions into activity launches from the fragment. Gallery opens a system
 * picker for openable images with request code 1. Camera starts ExternalCameraActivity with the
 * fragment's temp photo file and request code 2. Remove, Replace, Preview, Crop and Save reach a
 * branch that does nothing, and any other action is ignored.
 */
package app.feed.createpost

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.base.ActionItem
import co.sylavik.app.R
import co.sylavik.app.ui.screen.camera.ExternalCameraActivity
import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment

class CreatePostMenuActionHandler(
    private val fragment: CreatePostFragment
) : (ActionItem, Bundle?) -> Unit {

    override fun invoke(menuItem: ActionItem, bundle: Bundle?) {
        if (menuItem == ActionItem.Gallery) {
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the choice to images that can be
            // opened as a stream.
            try {
                fragment.startActivityForResult(
                    Intent(Intent.ACTION_GET_CONTENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("image/*"), 1
                )
            } catch (e: ActivityNotFoundException) {
                // When no installed app handles the picker intent, a short toast is shown and no
                // result comes back.
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.no_gallery_app),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else if (menuItem == ActionItem.Camera) {
            // The separate request codes, 1 and 2, let the result callback tell camera results
            // from gallery results.
            fragment.startActivityForResult(ExternalCameraActivity.createIntent(
                fragment.requireContext(), fragment.getTempPhotoFile()), 2)
        } else if (menuItem == ActionItem.Remove
            || menuItem == ActionItem.Replace || menuItem == ActionItem.Preview || menuItem == ActionItem.Crop || menuItem != ActionItem.Cancel && menuItem == ActionItem.Save
        ) {

        }
    }
}
