package app.sections.items;

import premiumswitches.PremiumSwitch;
import profilestate.ProfileSectionItem;

/** The premium switch row: the switch it toggles, its texts and whether it is on. */
public final class PremiumSwitchItem implements ProfileSectionItem {
    public final PremiumSwitch premiumSwitch;
    public final String title;
    public final String buttonTitle;
    public final Boolean isSwitchOn;

    public PremiumSwitchItem(PremiumSwitch premiumSwitch, String title, String buttonTitle, Boolean isSwitchOn) {
        this.premiumSwitch = premiumSwitch;
        this.title = title;
        this.buttonTitle = buttonTitle;
        this.isSwitchOn = isSwitchOn;
    }
}
