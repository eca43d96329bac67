/*
 * Adapts optional lambdas to the button callbacks of AlertDialogBuilder for a dialog shown from
 * hostActivity. The mapping follows the code: onNeutral runs onPositiveAction, onPositive runs
 * onDismissAction, onNegative runs onCancelAction, and onClosed runs onNeutralAction.
 */
package app.clicks

import android.app.Activity
import android.content.DialogInterface
import app.ui.shared.AlertDialogBuilder
import co.sylavik.app.SylaVikApplication

class ActivityDialogListener(

        val onDismissAction: (() -> Unit)?,
        val onPositiveAction: ((activity: Activity) -> Unit)?,
        val hostActivity: Activity,
        val onCancelAction: (() -> Unit)?,
        val onNeutralAction: (() -> Unit)?) : AlertDialogBuilder.DialogButtonListener() {

    override fun onNeutral(dialog: DialogInterface) {
        // If onPositiveAction is null, support is opened instead, through a navigator created from
        // the application component for hostActivity.
        if (onPositiveAction != null) {
            onPositiveAction.invoke(hostActivity)
        } else {
            SylaVikApplication.getComponent(hostActivity).createSupportNavigator().openSupport(hostActivity)
        }
    }

    override fun onPositive(dialog: DialogInterface) {
        onDismissAction?.invoke()
    }

    override fun onNegative(di: DialogInterface?) {
        onCancelAction?.invoke()
    }

    override fun onClosed() {
        onNeutralAction?.invoke()
    }

}
