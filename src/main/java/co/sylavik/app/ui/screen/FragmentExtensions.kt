/*
 * Posts a runnable after a delay on a Handler or a View, and skips it if the fragment is no longer
 * added when it fires.
 */
package co.sylavik.app.ui.screen

import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenStarted

fun Fragment.postDelayed(handler: Handler?, delayMillis: Long, runnable: Runnable) {
    handler?.postDelayed({
        if (isAdded) runnable.run()
    }, delayMillis)
}

fun Fragment.postDelayedOnView(view: View?, delayMillis: Long, runnable: Runnable) {
    view?.postDelayed({
        if (isAdded) runnable.run()
    }, delayMillis)
}

/**
 * Suspends until the lifecycle is at least STARTED, then returns the activity.
 */
suspend fun Fragment.requireActivityStarted(): FragmentActivity = lifecycle.whenStarted {
    requireActivity()
}
