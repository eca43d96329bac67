package app.actions;

import app.settings2.SettingsScreenView;
import presenter.BasePresenter;

/**
 * The settings screen's navigation commands, selected by {@code kind}: 27 opens the battery
 * optimisation settings (alarm saving mode), 28 the app's store page (rate), 29 the app's
 * notification settings. Any other kind throws IllegalStateException.
 */
public final class SettingsNavigationAction implements BasePresenter.ViewAction<SettingsScreenView> {
    public final int kind;

    public SettingsNavigationAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(SettingsScreenView view) {
        switch (this.kind) {
            case 27:
                view.openBatteryWhitelisting();
                return;
            case 28:
                view.showLoading();
                return;
            case 29:
                view.dismissDialog();
                return;
            default:
                throw new IllegalStateException("SettingsNavigationAction: no branch for kind " + this.kind);
        }
    }
}
