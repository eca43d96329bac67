/*
 * Callbacks the settings screen gives its presenter: display settings groups, sign-in, backup and
 * restore flows, dialogs, errors, progress, closing.
 */
package app.settings2;

import java.util.List;

import app.ui.items.SettingsGroups;

import presenter.ScreenNamed;

public interface SettingsView extends ScreenNamed {

    void close();

    void showSignIn();

    void showSettings(SettingsGroups sections);

    void navigateToBackup();

    void showSectionDialog(String title, List habits);

    void showRestoreDialog();

    void showError();

    void hideProgress();

    void showNotificationPermission();
}
