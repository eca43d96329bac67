/*
 * Shows the password step for a returning user, with a title that greets them by display name.
 * attachActivity hides the keyboard and copies the email and password flag from the host. The main
 * action, a ClickDispatcher with code 15, relies on that copied email, and the second action leads
 * to the password reset screen. User storage and the login presenter are injected in onCreate.
 */
package co.sylavik.app.ui.screen.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import co.sylavik.app.R;
import app.clicks.ClickDispatcher;
import co.sylavik.app.ui.views.Step;

import app.ui.dispatch.ContinuationAdapter;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;

import app.ui.shared.KeyboardUtils;

import app.storage.UserStorage;

import app.login.LoginPresenterBase;

public class LoginWelcomeBackFragment extends LoginStepFragment.BaseLoginFragment {

    public static final int DEFAULT_VALUE = 0;
    public UserStorage userProfile;

    public LoginPresenterBase eventTracker;
    /**
     * Copied from the host in attachActivity, as is isPasswordEnabled.
     */
    public String email;
    public boolean isPasswordEnabled;

    @Override
    public final String getScreenName() {
        return "LoginWelcomeBackFragment";
    }

    @Override
    public final void attachActivity(LoginActivity hostActivity) {
        // Hides the keyboard, then takes both values from the host at attach time, so later
        // changes on the host are not seen here.
        KeyboardUtils.hideKeyboard(hostActivity);
        this.email = hostActivity.getEmail();
        this.isPasswordEnabled = hostActivity.isPasswordEnabled();
    }

    @Override
    public final Step createScreenModel() {
        // userProfile is null until onCreate sets it, so this title depends on onCreate having run
        // first.
        String title = getResources().getString(R.string.login_welcome_back_title).replace("{{NAME}}",
                userProfile.getDisplayName());
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        String question = getResources().getString(R.string.login_welcome_back_password_request);
        String mainActionText = getResources().getString(R.string.login_email_default);
        // Passes the password variation flag as the input type. No hint or prefilled text is
        // given.
        Integer inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD;
        // Checks the typed password, then signs in with the email copied on attach.
        View.OnClickListener mainAction = new ClickDispatcher(this, 15);
        String secondActionText = getResources().getString(R.string.login_welcome_back_forgot_password);
        // Forgot password sets the step view's state 5, then the host switches to the reset screen.
        View.OnClickListener secondAction = view -> {
            stepView.setState("", 5);
            getHostActivity().showPasswordReset();
        };
        // There is no description, prefilled text or hint. The second action is the
        // forgot-password link.
        return new Step(title, null, question, null, inputType, null, mainActionText, null, null, null, mainAction,
                secondActionText, secondAction);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContinuationSubcomponentImpl components = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));
        userProfile = components.appComponent.userStorageProvider.get();
        this.eventTracker = components.activityComponent.loginPresenterProvider.get();
    }
}
