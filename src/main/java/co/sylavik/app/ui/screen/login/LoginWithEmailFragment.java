/*
 * Shows the email login step: a title, a description, an email question and an input prefilled
 * with the email the host held when the fragment attached. Its Next button is an
 * ActionClickListener with code 15. The account manager it uses is injected in onCreate.
 */
package co.sylavik.app.ui.screen.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import app.auth.UserAuthManager;

import co.sylavik.app.R;
import app.clicks.ActionClickListener;
import co.sylavik.app.ui.views.Step;

import app.ui.dispatch.ContinuationAdapter;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;


import app.ui.shared.KeyboardUtils;

public class LoginWithEmailFragment extends LoginStepFragment.BaseLoginFragment {

    public static final int DEFAULT_VALUE = 0;
    public UserAuthManager accountManager;
    /**
     * Copied from the host in attachActivity and placed into the input by createScreenModel.
     */
    public String prefilledEmail;

    @Override
    public final String getScreenName() {
        return "LoginWithEmailFragment";
    }

    @Override
    public final void attachActivity(LoginActivity hostActivity) {
        // Hides the keyboard before copying the host's email.
        KeyboardUtils.hideKeyboard(hostActivity);
        this.prefilledEmail = hostActivity.getEmail();
    }

    @Override
    public final Step createScreenModel() {
        String title = getResources().getString(R.string.login_with_email);
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        String description = getResources().getString(R.string.login_with_email_description);
        String question = getResources().getString(R.string.login_with_email_request);
        // Reads the field into a local of the same name, holding whatever attachActivity copied.
        String prefilledEmail = this.prefilledEmail;
        Integer inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        String hint = getResources().getString(R.string.onboarding_your_email_hint);
        String nextText = getResources().getString(R.string.next);
        // Checks the typed email and looks up its sign-in methods; the answer picks the next step
        // (app.content4.TaskContinuation 4).
        View.OnClickListener mainAction = new ActionClickListener(this, 15);
        // Unlike the reset step, this passes a prefilled email. There is no second action.
        return new Step(title, description, question, prefilledEmail, inputType, hint, nextText, null, null,
                null, mainAction, null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The auth manager from the app component is cast to UserAuthManager.
        this.accountManager = (UserAuthManager) ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this)).appComponent.authManagerProvider.get();
    }
}
