/*
 * Implements the app lifecycle callbacks with every hook a no-op, keeping only the Clock it is
 * constructed with.
 */
package app.time

import android.content.Context
import app.dailycheck.AppLifecycleCallbacks
import co.sylavik.app.ui.screen.BaseActivity
import app.time.Clock

class DateTimeSetup(
    val dateTimeFactory: Clock
) : AppLifecycleCallbacks {

    override fun onReady() = Unit
    override fun onContextAttached(context: Context) = Unit
    override fun onActivityStarted(activity: BaseActivity) = Unit
    override fun onActivityStopped(activity: BaseActivity) = Unit
}
