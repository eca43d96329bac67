package app.uiactions;

import app.settings2.SettingsScreenView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Settings screen steps. Kind 10: the subscription can't be managed from here (no subscription
 * link, not premium or managing is off), so the settings' sphere tab (HabitSyncPresenter's
 * SettingsView) shows its error.
 */
public final class UiTasks implements BasePresenter.ViewAction<app.settings2.SettingsView> {
    public final int kind;

    public UiTasks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(app.settings2.SettingsView view) {
        view.showError();
    }
}
