/*
 * A dialog button listener that, on each click, opens the manage-subscription deeplink through the
 * DeeplinkLauncher held by InAppDialogs.
 */
package app.clicks

import android.content.DialogInterface
import app.ui.shared.AlertDialogBuilder.DialogButtonListener

class ManageSubscriptionListener(val dialogs: InAppDialogs) : DialogButtonListener() {
    override fun onClick(dialog: DialogInterface) {
        dialogs.deeplinkLauncher.launchDeeplink("{{APPLICATION_ID}}://manageSubscription")
    }
}
