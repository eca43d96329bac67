package app.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Asks for the exact-alarm permission (OnboardingState.isAlarmPermissionGranted): opens the
 * system screen that grants it, for a result under the given request code. Before Android 12
 * the permission needs no asking, so nothing opens.
 */
object PermissionRequester {
    @JvmStatic
    fun request(fragment: Fragment, requestCode: Int, options: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }
        val intent = Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + fragment.requireContext().packageName))
        fragment.startActivityForResult(intent, requestCode, options)
    }
}
