package app.login.dialog;

import android.content.DialogInterface;

import app.ui.shared.AlertDialogBuilder;

import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.login.LoginWithEmailFragment;

/**
 * The "Sign in with Google" button of the dialog shown when no account is known for the typed
 * email: the login screen starts its Google sign-in.
 */
public final class LoginWithGoogleDialogListener extends AlertDialogBuilder.DialogButtonListener {
    public final LoginWithEmailFragment loginFragment;

    public LoginWithGoogleDialogListener(LoginWithEmailFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onPositiveClick(DialogInterface dialogInterface) {
        LoginActivity loginActivity = loginFragment.getLoginActivity();
        if (loginActivity != null) {
            loginActivity.signInWithGoogle();
        }
    }
}
