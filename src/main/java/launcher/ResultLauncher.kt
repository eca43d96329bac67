package launcher

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.shared.ActivityUtils

/**
 * Opens the system screen that lets the app draw over other apps (what the alarm heads need,
 * OnboardingState.isReady), for a result under the given request code.
 */
object ResultLauncher {
    @JvmStatic
    fun launch(fragment: Fragment, requestCode: Int, options: Bundle?) {
        fragment.startActivityForResult(ActivityUtils.overlayPermissionIntent(fragment.requireContext()), requestCode, options)
    }
}
