/*
 * This positive-button handler has the same body as LoggingInDialogListener. It sets the
 * fragment's step view to state 1 with the login_welcome_back_loggin_in text, then calls
 * onWelcomeBackConfirmed on the fragment's login view, in that order.
 */
package app.login.dialog;

import android.content.DialogInterface;

import app.ui.shared.AlertDialogBuilder;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.login.LoginWithEmailFragment;

public final class WelcomeBackDialogListener extends AlertDialogBuilder.DialogButtonListener {
    public final LoginWithEmailFragment loginFragment;

    public WelcomeBackDialogListener(LoginWithEmailFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onPositiveClick(DialogInterface dialogInterface) {
        LoginWithEmailFragment loginWithEmailFragment = this.loginFragment;
        loginWithEmailFragment.stepView.setState(loginWithEmailFragment.getResources().getString(R.string.login_welcome_back_loggin_in), 1);
        loginWithEmailFragment.getLoginView().onWelcomeBackConfirmed();
    }
}
