package co.sylavik.shared.mvp.profile.premiumswitches.data;

import java.util.List;

import premiumswitches.PremiumSwitch;

/** The premium switches config from remote config: the switches the profile may offer. */
public class PremiumSwitchesConfig {
    private List<PremiumSwitch> switches;

    public List<PremiumSwitch> getSwitches() {
        return switches;
    }
}
