package app.navigation;

import app.settings2.SettingsScreenView;
import presenter.BasePresenter;

/**
 * Navigation command sent to a screen, selected by {@code kind}: 7 opens the advanced settings
 * from the settings screen. Any other kind throws IllegalStateException.
 */
public final class NavigationAction implements BasePresenter.ViewAction<SettingsScreenView> {
    public final int kind;

    public NavigationAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(SettingsScreenView view) {
        switch (this.kind) {
            case 7:
                view.openAdvancedSettings();
                return;
            default:
                throw new IllegalStateException("NavigationAction: no branch for kind " + this.kind);
        }
    }
}
