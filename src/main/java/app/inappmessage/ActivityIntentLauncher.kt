/*
 * Starts intents through the wrapped BaseActivity: plain launches use startActivity, and result
 * launches use startActivityForResult with the fixed request code 4815.
 */
package app.inappmessage

import android.content.Intent
import co.sylavik.app.ui.screen.BaseActivity

/**
 * A [IntentLauncher] that uses an associated [BaseActivity].
 */
open class ActivityIntentLauncher(@JvmField val activity: BaseActivity) : IntentLauncher {

    override fun launchForResult(intent: Intent) {
        activity.startActivityForResult(intent, 4815)
    }

    override fun launch(intent: Intent) {
        activity.startActivity(intent)
    }

}
