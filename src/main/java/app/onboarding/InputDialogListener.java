/*
 * Bridges an input dialog's buttons to callbacks. On positive it reads the EditText's text and
 * hands it to onConfirm unless b2_2.v0 returns true for it. On cancel it runs onCancel.
 */
package app.onboarding;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.util.Action;
import co.sylavik.shared.util.HabitConsumer;
import app.ui.shared.AlertDialogBuilder;

/**
 * Dialog button listener for input dialogs.
 */
public final class InputDialogListener extends AlertDialogBuilder.DialogButtonListener {
    public final EditText input;
    public final HabitConsumer onConfirm;
    public final Action onCancel;

    public InputDialogListener(EditText input,
                               HabitConsumer onConfirm,
                               Action onCancel) {
        this.input = input;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        onCancel.invoke();
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        String value = input.getEditableText().toString();
        if (!b2_2.v0(value)) {
            onConfirm.invoke(value);
        }
        // onCancel runs after positive as well, whether or not the text was passed on.
        onCancel.invoke();
    }
}
