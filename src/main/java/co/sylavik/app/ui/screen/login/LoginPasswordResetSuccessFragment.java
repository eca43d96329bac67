/*
 * Shows the last step of the password reset flow: a title and a description asking the user to
 * check their inbox, with no input or actions, and the cross close icon in every case.
 */
package co.sylavik.app.ui.screen.login;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.Step;

public class LoginPasswordResetSuccessFragment extends LoginStepFragment.BaseLoginFragment {

    @Override
    public final String getScreenName() {
        return "LoginPasswordResetSuccessFragment";
    }

    @Override
    public final Step createScreenModel() {
        String title = getResources().getString(R.string.login_password_reset_check_inbox_title);
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        String description = getResources().getString(R.string.login_password_reset_check_inbox_description);
        // Every argument after the description is null: no question, input, hint or buttons.
        return new Step(title, description, null, null, null, null, null, null, null, null,
                null, null, null);
    }

    @Override
    public final int getCloseIconRes() {
        // Unlike the other steps, this checks no host intent flag.
        return R.drawable.ic_cross;
    }

}
