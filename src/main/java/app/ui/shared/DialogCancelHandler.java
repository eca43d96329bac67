/*
 * Cancel listener that forwards a dialog cancel to the owning builder's cancelListener. The
 * listener is read at cancel time, so one set after construction still fires, and nothing happens
 * when it is null.
 */
package app.ui.shared;

import android.content.DialogInterface;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final AlertDialogBuilder owner;

    public DialogCancelHandler(AlertDialogBuilder builder) {
        this.owner = builder;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AlertDialogBuilder.DialogButtonListener dialogButtonListener = this.owner.cancelListener;
        if (dialogButtonListener != null) {
            dialogButtonListener.onButtonClick();
        }
    }
}
