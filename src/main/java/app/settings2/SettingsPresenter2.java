/*
 * Abstract presenter for the settings screen, bound to a SettingsView: lifecycle hooks,
 * notification, sound and vibration toggles, and refresh.
 */
package app.settings2;

import presenter.BasePresenter;

public abstract class SettingsPresenter2 extends BasePresenter<SettingsView> {

    public abstract void onStart();

    public abstract void onResume();

    public abstract void setNotificationsEnabled(boolean enable);

    public abstract void setSoundEnabled(boolean enable);

    public abstract void setVibrateEnabled(boolean enable);

    public abstract void refresh();
}
