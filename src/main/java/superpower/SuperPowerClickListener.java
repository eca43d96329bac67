package superpower;

import app.superpower.SuperPowerViewModel;

/**
 * Told when the user taps a super power card of the list (the card layout gets it as its click
 * listener variable).
 */
public interface SuperPowerClickListener {
    void onSuperPowerClicked(SuperPowerViewModel superPower);
}
