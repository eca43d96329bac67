/*
 * Screen contract the login presenter drives through runOnView actions: name and picture steps,
 * loading state, errors, retry, the backup list and navigation home.
 */
package app.login;

import java.util.List;

import presenter.ScreenNamed;

public interface LoginView extends ScreenNamed {

  void showNameScreen();

  void showPictureScreen();

  void showNameError(String email);

  void setLoading(boolean loading);

  void showSkipDialog();

  void showUsers(List userBackups, boolean onboarding);

  void showError(Exception error);

  void showRetry();

  void navigateToHome();
}
