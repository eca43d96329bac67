package powerup;

import app.congrat.scenes.DeeplinkLauncher;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;
import co.sylavik.app.ui.screen.alnotra.superpower.SuperPowerListFragment;

import presenter.ScreenNamed;

/**
 * The deeplink launcher of a super power's in-app message dialog: a deeplink from the dialog is
 * opened through the list's presenter.
 */
public final class PowerUpDialogHelper extends DeeplinkLauncher<ScreenNamed> {
    public final SuperPowerListFragment fragment;

    public PowerUpDialogHelper(SuperPowerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openDeeplink(String uriString, AndroidDeeplinkLaunchData launchData) {
        fragment.presenter.navigateToDeeplink(uriString, launchData);
    }
}
