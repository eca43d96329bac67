package hints;

import android.content.DialogInterface;

import app.ui.shared.AlertDialogBuilder;

/**
 * The button listener of a hint dialog (an image and a text with one "Ok, got it" button): the
 * button closes the hint.
 */
public final class HintDialogListener extends AlertDialogBuilder.DialogButtonListener {

    @Override
    public void onPositive(DialogInterface dialog) {
        dialog.dismiss();
    }
}
