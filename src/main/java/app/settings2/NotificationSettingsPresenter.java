package app.settings2;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Presenter contract for the notification, sound and vibration settings (HabitSyncPresenter):
 * reloading the subscription section on start, resume and refresh, and the three switches.
 */
public abstract class NotificationSettingsPresenter extends BasePresenter<ScreenNamed> {
    public abstract void refresh();
    public abstract void onStart();
    public abstract void onResume();
    public abstract void setNotificationsEnabled(boolean enabled);
    public abstract void setSoundEnabled(boolean enabled);
    public abstract void setVibrateEnabled(boolean enabled);
}
