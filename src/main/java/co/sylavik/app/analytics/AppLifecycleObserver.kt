package co.sylavik.app.analytics

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.r_2

/**
 * Watches the whole process: once the app has gone to the background, the next started activity
 * counts as a new app open.
 */
class AppLifecycleObserver(private val lifecycleTracker: AppLifecycleTracker) : r_2 {

    override fun onStop(owner: LifecycleOwner) {
        lifecycleTracker.started.set(false)
    }
}
