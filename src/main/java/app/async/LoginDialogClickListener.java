/*
 * Handles a button click on a ClickDialog in one of two ways fixed at construction. With
 * loginRequested set, it opens LoginActivity from the held activity. Otherwise it dismisses the
 * dialog and runs the optional onDismiss callback. The branches exclude each other, so a login
 * click leaves the dialog showing and never calls onDismiss.
 */
package app.async;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import co.sylavik.app.ui.screen.login.LoginActivity;

import dialogs.ClickDialog;

import kotlin.jvm.functions.Function0;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final boolean loginRequested;
    public final Activity activity;
    public final Integer requestCode;
    public final ClickDialog dialog;
    public final Function0 onDismiss;

    public LoginDialogClickListener(boolean loginRequested,
                                    FragmentActivity activity,
                                    Integer requestCode,
                                    ClickDialog clickDialog,
                                    Function0 onDismiss) {
        this.loginRequested = loginRequested;
        this.activity = activity;
        this.requestCode = requestCode;
        this.dialog = clickDialog;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so every button of the dialog gets the same handling.
        if (this.loginRequested) {
            Activity activity = this.activity;
            Intent intent = LoginActivity.Companion.createIntent(activity);
            Integer requestCode = this.requestCode;
            // With a request code, the login screen's result comes back to the activity's
            // onActivityResult under that code. With null, the screen is started with no result
            // expected.
            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode.intValue());
                return;
            } else {
                activity.startActivity(intent);
                return;
            }
        }
        this.dialog.dismiss();
        Function0 function0 = this.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
