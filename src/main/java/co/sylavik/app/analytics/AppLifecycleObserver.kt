package co.sylavik.app.analytics

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Watches the whole process: once the app has gone to the background, the next started activity
 * counts as a new app open.
 */
class AppLifecycleObserver(private val lifecycleTracker: AppLifecycleTracker) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        lifecycleTracker.started.set(false)
    }
}
