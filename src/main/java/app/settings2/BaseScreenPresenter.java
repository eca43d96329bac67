package app.settings2;

import app.ui.items.NotificationPermission;

import presenter.BasePresenter;

/**
 * Presenter contract for the settings screen, which is shown on a SettingsScreenView: binding the
 * sections, the screen's links and the switches of its settings.
 */
public abstract class BaseScreenPresenter extends BasePresenter<SettingsScreenView> {
    public abstract void bindSettings(NotificationPermission settings);
    public abstract void reloadSettings();
    public abstract void onAdvancedSettingsClicked();
    public abstract void onAlarmSavingClicked();
    public abstract void joinCommunity();
    public abstract void connectFacebook();
    public abstract void openInstagram();
    public abstract void openNotifications();
    public abstract void onRateClicked();
    public abstract void onRitualAlarmsClicked();
    public abstract void openTwitter();
    public abstract void openYoutube();
    public abstract void setSoundEnabled(boolean value);
    public abstract void setVibrationEnabled(boolean value);
    public abstract void setNightModeEnabled(boolean value);
    public abstract void setSnoozeEnabled(boolean value);
    public abstract void updateDisplayName(String value);
    public abstract void setReminderEnabled(boolean value);
    public abstract void setDailyEnabled(boolean value);
    public abstract void observeSubscription();
    /** The alarm sound row's switch. */
    public abstract void onHeaderFooterToggled(boolean value);
    /** The alarm heads row's switch. */
    public abstract void onFooterToggled(boolean value);
    /** The background effects row's switch. */
    public abstract void onTitleFooterToggled(boolean value);
    /** The sign-in row. */
    public abstract void onTitleHeaderClicked();
}
