/*
 * View contract for the settings screen: the presenter drives navigation, dialogs, loading and
 * retry states, messages and link opening through these calls.
 */
package app.settings2;

import app.ui.items.SettingsGroups;
import presenter.ScreenNamed;

public interface SettingsScreenView extends ScreenNamed{

	void openUrl(String url);

    void showToast(String message);

    void closeScreen();

	/**
	 * ViewTextAction calls this for code 0 and showDialog for any other code.
	 */
	void showConfirmation(String title, String message);

	void showDialog(String title, String message);

	void dismissDialog();

	void showUpgrade(SettingsGroups autoPresentUpgrade);

	void showLoading();

	void hideLoading();

	void showRetry();

	void showMessage(String message);

	void showError();

	void openAdvancedSettings();

	void openBatteryWhitelisting();

	/** Opens the sign-in screen; signing in changes the settings shown. */
	void openLogin();
}
