/*
 * Connects an alert dialog's three footer buttons and its dismiss to an in-app message dialog.
 * Each click passes that button's action and a distinct event name to handleAction, and a dismiss
 * runs onDismiss.
 */
package app.inappmessage;

import android.content.DialogInterface;

import app.ui.shared.AlertDialogBuilder;

import co.sylavik.shared.data.inappmessage.InAppMessageFooterButton;

public final class InAppMessageDialogListener extends AlertDialogBuilder.DialogButtonListener {
    public final InAppMessageBuilder.InAppMessageDialog messageListener;
    public final InAppMessageFooterButton positiveButton;
    public final InAppMessageFooterButton negativeButton;
    public final InAppMessageFooterButton neutralButton;

    public InAppMessageDialogListener(InAppMessageBuilder.InAppMessageDialog messageListener, InAppMessageFooterButton positiveButton, InAppMessageFooterButton negativeButton, InAppMessageFooterButton neutralButton) {
        this.messageListener = messageListener;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
    }

    @Override
    public void onDismiss() {
        messageListener.onDismiss.run();
    }

    @Override
    public void onNegativeClick(DialogInterface dialog) {
        // A button's action is read only when its click fires, so each button that can be clicked
        // must have been passed in non-null.
        messageListener.handleAction(negativeButton.getAction(), "InAppMessage Negative Clicked");
    }

    @Override
    public void onNeutral(DialogInterface dialog) {
        messageListener.handleAction(neutralButton.getAction(), "InAppMessage Neutral Clicked");
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        messageListener.handleAction(positiveButton.getAction(), "InAppMessage Positive Clicked");
    }
}
