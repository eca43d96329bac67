package onboarding

import androidx.activity.result.ActivityResultCallback
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity

/**
 * The answer to the notification permission request: granted or not, the onboarding goes on to its
 * next step, as it does when the request is not needed or the step is skipped.
 */
class NotificationPermissionResultCallback(private val host: NotificationAlertFragment) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        (host.activity as? OnBoardingActivity)?.proceedToNextStep()
    }
}
