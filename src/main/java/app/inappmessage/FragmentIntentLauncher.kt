/*
 * Launches through the fragment rather than the activity, with the same request code 4815; the
 * superclass gets the activity from requireBaseActivity(), which is called when this launcher is
 * constructed.
 */
package app.inappmessage

import android.content.Intent
import co.sylavik.app.ui.screen.BaseFragment

/**
 * A [IntentLauncher] that uses an associated [BaseFragment].
 */
class FragmentIntentLauncher(val fragment: BaseFragment)
    : ActivityIntentLauncher(fragment.requireBaseActivity()) {

    override fun launchForResult(intent: Intent) {
        fragment.startActivityForResult(intent, 4815)
    }

    override fun launch(intent: Intent) {
        fragment.startActivity(intent)
    }

}
