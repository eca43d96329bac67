package powerup;

import app.superpower.SuperPowerViewModel;

import co.sylavik.app.ui.screen.alnotra.superpower.SuperPowerListFragment;

import superpower.SuperPowerClickListener;

/**
 * The super power list's card listener: a tapped card opens that super power's dialog.
 */
public final class SuperPowerCardListener implements SuperPowerClickListener {
    public final SuperPowerListFragment fragment;

    public SuperPowerCardListener(SuperPowerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuperPowerClicked(SuperPowerViewModel superPower) {
        fragment.openSuperPowerDialog(superPower);
    }
}
