/*
 * Reports the app open from the first activity start that claims the tracker's shared started
 * flag. Later starts return at once. If onboarding is done, it also reads the last active ritual
 * on a background task.
 */
package co.sylavik.app.analytics

import android.app.Activity
import app.task.Task
import app.ui.shared.SimpleActivityLifecycleCallbacks
import co.sylavik.app.ui.screen.BaseActivity

class ActivityStartTracker(private val lifecycleTracker: AppLifecycleTracker) : SimpleActivityLifecycleCallbacks {

	override fun onActivityStarted(activity: Activity) {
		// getAndSet checks and claims the flag in one atomic step, so only one caller sees false.
		if (lifecycleTracker.started.getAndSet(true)) {
			return
		}
		val openByNotification = if (activity is BaseActivity) activity.isOpenedFromNotification() else false
		lifecycleTracker.analytics.trackAppOpen(openByNotification)
		if (lifecycleTracker.onboardingCompleted.value) {
			Task.callInBackground { lifecycleTracker.lastActiveRitualFromDB }
		}
	}
}
