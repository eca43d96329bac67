package crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.yalantis.ucrop.UCrop

/**
 * Starts a uCrop request (as ImageCropLauncher builds it) and gives back the cropped picture's Uri,
 * or null when the crop was cancelled or failed.
 */
class CropImageContract : ActivityResultContract<UCrop, Uri?>() {
    override fun createIntent(context: Context, input: UCrop): Intent = input.getIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK && intent != null) UCrop.getOutput(intent) else null
}
