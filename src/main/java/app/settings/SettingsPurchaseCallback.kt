/*
 * On a successful purchase callback, sets sound enabled to the current connection state and marks
 * the activity RESULT_OK with no data. Neither productId nor success is read.
 */
package app.settings

import android.app.Activity
import app.async.DefaultDialogCallback

internal class SettingsPurchaseCallback(private val fragment: SettingsSphereFragment) :
    DefaultDialogCallback() {
    override fun onSuccess(productId: String, success: Boolean) {
        fragment.presenter.setSoundEnabled(fragment.networkStatusWatcher.isConnected())
        fragment.requireActivity().setResult(Activity.RESULT_OK, null)
    }
}
