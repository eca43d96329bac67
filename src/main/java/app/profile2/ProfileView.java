/*
 * Screen contract the profile presenter drives: loading state, the shown profile fields and the
 * save outcome.
 */
package app.profile2;

import presenter.ScreenNamed;

public interface ProfileView extends ScreenNamed {
    void showSaveSuccess();

    void showProfile(String name, String email, String bio, boolean isAdvanced, boolean isLoginByEmail);

    void showSaveError();

    void hideLoading();

    void showLoading();
}
