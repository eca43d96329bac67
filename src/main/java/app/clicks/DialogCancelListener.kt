/*
 * Maps two optional lambdas onto dialog buttons: the negative button runs onConfirmAction and the
 * positive button runs onCancelAction. A null lambda makes its button do nothing.
 */
package app.clicks

import android.content.DialogInterface
import app.ui.shared.AlertDialogBuilder

class DialogCancelListener(val onCancelAction: (() -> Unit)?, val onConfirmAction: (() -> Unit)?) : AlertDialogBuilder.DialogButtonListener() {

    override fun onNegative(di: DialogInterface?) {
        onConfirmAction?.invoke()
    }

    override fun onPositive(dialog: DialogInterface) {
        onCancelAction?.invoke()
    }

}
