/*
 * Declares the profile-setup steps a presenter of LoginView must handle. LoginPresenter implements
 * them, and how it uses each flag, not the names given here, defines its meaning.
 */
package app.login;

import app.auth.AuthProvider;

import presenter.BasePresenter;

public abstract class LoginPresenterBase extends BasePresenter<LoginView> {
  public abstract void onNameEntered(String profileName);

  public abstract void onPictureAdded(String profileName, boolean success);

  public abstract void onProfileSetupShown();

  public abstract void saveName(String profileName, boolean skipped);

  public abstract void uploadPicture(AuthProvider authProvider, boolean success);

  public abstract void finishProfileSetup(boolean fromMyWellness, boolean restored);
}
