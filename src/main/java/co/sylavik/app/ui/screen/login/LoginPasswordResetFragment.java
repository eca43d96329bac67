/*
 * Shows the password reset step: a title, a description, an email question, an empty input with a
 * hint, and a reset button backed by a SwitchClickListener with code 17. The account manager it
 * uses is injected in onCreate from the app component.
 */
package co.sylavik.app.ui.screen.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import app.auth.UserAuthManager;

import co.sylavik.app.R;
import app.clicks.SwitchClickListener;
import co.sylavik.app.ui.views.Step;

import app.ui.dispatch.ContinuationAdapter;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;


public class LoginPasswordResetFragment extends LoginStepFragment.BaseLoginFragment {

    public static final int DEFAULT_VALUE = 0;
    public UserAuthManager accountManager;

    @Override
    public final String getScreenName() {
        return "LoginPasswordResetFragment";
    }

    @Override
    public final Step createScreenModel() {
        String title = getResources().getString(R.string.login_password_reset_title);
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        String description = getResources().getString(R.string.login_password_reset_description);
        String question = getResources().getString(R.string.login_with_email_request);
        // Passes only the email address variation flag as the input type, the same value the email
        // login step uses.
        Integer inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        String hint = getResources().getString(R.string.onboarding_your_email_hint);
        String resetText = getResources().getString(R.string.login_password_reset);
        // Checks the typed email and asks for the reset email; its answer shows the check-inbox
        // step (app.async.TaskContinuation 5).
        View.OnClickListener mainAction = new SwitchClickListener(this, 17);
        // Unlike the email login step, no prefilled email is passed, and there is no second
        // action.
        return new Step(title, description, question, null, inputType, hint, resetText, null,
                null, null, mainAction, null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The auth manager from the app component is cast to UserAuthManager.
        this.accountManager = (UserAuthManager) ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this)).appComponent.authManagerProvider.get();
    }
}
