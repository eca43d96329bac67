/*
 * Adapts a WrappedButtonListener to the DialogButtonListener type and forwards each click to it
 * unchanged.
 */
package app.clicks

import android.content.DialogInterface
import app.ui.shared.AlertDialogBuilder.DialogButtonListener
import dialogs.WrappedButtonListener

class DelegatingClickListener(
    delegate: WrappedButtonListener
) : DialogButtonListener() {

    /**
     * The wrapped listener is stored as a DialogButtonListener.
     */
    val delegate: DialogButtonListener = delegate

    override fun onClick(dialog: DialogInterface) {
        delegate.onClick(dialog)
    }
}
