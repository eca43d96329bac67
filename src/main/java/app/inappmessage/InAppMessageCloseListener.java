/*
 * Forwards the alert dialog's dismiss to the in-app message dialog by running its onDismiss
 * callback.
 */
package app.inappmessage;

import app.ui.shared.AlertDialogBuilder;

public final class InAppMessageCloseListener extends AlertDialogBuilder.DialogButtonListener {


    public final InAppMessageBuilder.InAppMessageDialog messageListener;


    public InAppMessageCloseListener(InAppMessageBuilder.InAppMessageDialog messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public void onDismiss() {
        messageListener.onDismiss.run();
    }

}
