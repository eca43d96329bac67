/*
 * On confirming sign-out, shows the SettingsActivity progress view, calls the presenter's
 * observeSubscription and sets RESULT_OK on the activity. SettingsFragment.closeScreen hides the
 * progress view again. The cast requires that the fragment's host is a SettingsActivity.
 */
package app.settings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import app.ui.shared.AlertDialogBuilder
import co.sylavik.app.ui.screen.setting.SettingsActivity

internal class SignOutConfirmListener(
    private val fragment: SettingsFragment
) :
    AlertDialogBuilder.DialogButtonListener() {
    override fun onConfirm(dialog: DialogInterface) {
        val host = fragment
        val activity: Activity = host.requireActivity()
        (activity as SettingsActivity).progressView.visibility = View.VISIBLE
        host.presenter.observeSubscription()
        host.requireActivity().setResult(Activity.RESULT_OK)
    }
}
