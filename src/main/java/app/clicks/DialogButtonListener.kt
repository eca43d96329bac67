/*
 * Relays the dialog's button clicks to the owning ConfirmDialogFragment, posting BUTTON_NEGATIVE
 * or BUTTON_POSITIVE into its shared model's result.
 */
package app.clicks

import android.content.DialogInterface
import app.ui.shared.AlertDialogBuilder

class DialogButtonListener(private val owner: ConfirmDialogFragment) : AlertDialogBuilder.DialogButtonListener() {
    override fun onNegativeClick(di: DialogInterface) {
        owner.model.result.value = DialogInterface.BUTTON_NEGATIVE
    }

    override fun onPositiveClick(di: DialogInterface) {
        owner.model.result.value = DialogInterface.BUTTON_POSITIVE
    }
}
