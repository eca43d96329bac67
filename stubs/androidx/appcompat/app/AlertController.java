// Stand-in for androidx.appcompat.app.AlertController, the part of an AlertDialog that holds its
// title view and buttons: mCustomTitleView is shown as the dialog's title when it is created, and
// d (setButton, the shipped name) hands the button on to the platform dialog.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    private final android.app.AlertDialog dialog;
    /** A view shown in place of the standard title; set before the dialog is created. */
    public View mCustomTitleView;

    AlertController(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** setButton: which is DialogInterface.BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or BUTTON_NEUTRAL (-3). */
    public void d(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(whichButton, text, listener);
    }
}
