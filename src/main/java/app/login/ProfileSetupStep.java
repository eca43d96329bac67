/*
 * Dual-purpose action whose target type depends on the role it is used in. As a view action, the
 * target is a LoginPresenter. With showPicture set, the view opens the picture screen when the
 * auth manager needs a profile picture and the name screen otherwise; without it, only loading is
 * set to isSaving. As a function, the target is a SettingsItemMapper, and its config is mapped
 * through PostListHandler with the incoming Optional and both flags.
 */
package app.login;

import java.util.Optional;

import app.settings2.SettingsItemMapper;

import actions.PostListHandler;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.functional.ThrowingFunction;

public final class ProfileSetupStep implements BasePresenter.ViewAction, ThrowingFunction {
    public final Object target;
    public final boolean showPicture;
    public final boolean isSaving;

    public ProfileSetupStep(Object target, boolean showPicture, boolean isSaving) {
        this.target = target;
        this.showPicture = showPicture;
        this.isSaving = isSaving;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        LoginPresenter presenter = (LoginPresenter) target;
        LoginView loginView = (LoginView) view;
        if (showPicture) {
            if (presenter.userAuthManager.needsProfilePicture()) {
                loginView.showPictureScreen();
            } else {
                loginView.showNameScreen();
            }
        } else {
            loginView.setLoading(isSaving);
        }
    }

    @Override
    public final Object apply3(Object o) {
        SettingsItemMapper mapper = (SettingsItemMapper) target;
        boolean showPicture = this.showPicture;
        boolean isSaving = this.isSaving;
        Optional optional = (Optional) o;
        return mapper.getConfig().map(new PostListHandler(mapper, optional, showPicture, isSaving, 2));
    }
}
