/*
 * Handles the notification-alert buttons. On TIRAMISU (API 33) and later, enabling requests
 * POST_NOTIFICATIONS through the fragment's launcher. On earlier versions, and on skip, the flow
 * moves straight to the next onboarding step.
 */
package onboarding

import android.Manifest
import android.os.Build
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity
import notificationalertui.NotificationAlertViewActions

class NotificationPermissionCallback(private val host: NotificationAlertFragment) : NotificationAlertViewActions {

    override fun onEnableNotificationsClicked() {
        val shouldCheckPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        if (shouldCheckPermission) {
            host.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            (host.activity as? OnBoardingActivity)?.proceedToNextStep()
        }
    }

    override fun onSkipClicked() {
        (host.activity as? OnBoardingActivity)?.proceedToNextStep()
    }
}
