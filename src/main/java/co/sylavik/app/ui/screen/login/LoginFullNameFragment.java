/*
 * Shows the full-name step: a title with the user's display name, a name question, an input with a
 * hint and a Next button. The input starts with the host's current input text or, failing that,
 * the stored full name. The user storage and login presenter it needs are injected in onCreate.
 */
package co.sylavik.app.ui.screen.login;

import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.R;
import app.clicks.ClickDispatcher;
import co.sylavik.app.ui.views.Step;

import app.ui.dispatch.ContinuationAdapter;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ContinuationSubcomponentImpl;

import app.storage.UserStorage;

import app.login.LoginPresenterBase;

public class LoginFullNameFragment extends LoginStepFragment.BaseLoginFragment {

    public static final int DEFAULT_VALUE = 0;
    public UserStorage userProfile;
    public LoginPresenterBase presenter;

    @Override
    public final String getScreenName() {
        return "LoginFullNameFragment";
    }

    @Override
    public final Step createScreenModel() {
        // Uses the host's input text when b2_2.t0 returns true for it. Otherwise it uses
        // userProfile's full name.
        String fullName = b2_2.t0(getHostActivity().getInputText()) ? getHostActivity().getInputText() : userProfile.getFullName();
        String title = getResources().getString(R.string.login_detail_request_name_title).replace("{{NAME}}",
                userProfile.getDisplayName());
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        String question = getResources().getString(R.string.login_detail_request_name_question);
        String nextText = getResources().getString(R.string.next);
        String hint = getResources().getString(R.string.login_detail_request_name_hint);
        // Checks the name, saves it through the presenter and shows the picture step.
        View.OnClickListener mainAction = new ClickDispatcher(this, 14);
        // There is no description, input type or second action. The prefilled name and the hint
        // fill the input.
        return new Step(title, null, question, fullName, null, hint, nextText, null, null, null, mainAction,
                null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields come from one component extended with a ContinuationAdapter for this
        // fragment. The storage comes from the app component and the presenter from the activity
        // component.
        ContinuationSubcomponentImpl components = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));
        userProfile = components.appComponent.userStorageProvider.get();
        this.presenter = components.activityComponent.loginPresenterProvider.get();
    }
}
