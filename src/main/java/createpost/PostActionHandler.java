package createpost;

import app.challenge.MainView;
import app.functional.Callback;

import java.util.Optional;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * One view action or result callback, chosen by kind, with the values its caller captured.
 * Kind 5 shows the weekly challenge's download prompt: the feed id as the message, the skill
 * track id and whether it can be dismissed. Kind 2 ends the login's profile setup with the
 * account's backups (LoginPresenter.finishProfileSetup through ActionRouter 4): none sends the user
 * home, otherwise the restore takes over. Kind 3 follows LoginPresenter.uploadPicture's sign-in:
 * the loading ends; when the caller asked for a profile (third) that still lacks its name or
 * picture, ProfileSetupStep shows the step it lacks, otherwise the login ends. The other kinds'
 * bodies are not known here yet, so they throw.
 */
public final class PostActionHandler implements BasePresenter.ViewAction, Callback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PostActionHandler(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 2: {
                java.util.List backups = (java.util.List) second;
                app.login.LoginView loginView = (app.login.LoginView) view;
                if (backups.isEmpty()) {
                    loginView.navigateToHome();
                } else {
                    loginView.showUsers(backups, (Boolean) third);
                }
                return;
            }
            case 5:
                ((MainView) view).showPrompt((String) first, (Optional) third, (Boolean) second);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    @Override
    public final void accept(Object value) {
        if (kind != 3) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        app.login.LoginPresenter presenter = (app.login.LoginPresenter) first;
        presenter.runOnView(new app.login.ProfileSetupStep(presenter, false, false));
        if ((Boolean) third && presenter.userAuthManager.isSignInRequired()) {
            presenter.runOnView(new app.login.ProfileSetupStep(presenter, true, false));
        } else {
            presenter.runOnView(app.login.LoginView::navigateToHome);
        }
    }
}
