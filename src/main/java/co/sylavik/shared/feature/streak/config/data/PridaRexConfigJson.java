package co.sylavik.shared.feature.streak.config.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

/** The streak freeze rules: how many freezes can be equipped at most, and how many can be gained in a day. */
public class PridaRexConfigJson implements Validatable {

    private int maxEquipped;
    private int maxToGainPerDay;

    public int getMaxEquipped() {
        return maxEquipped;
    }

    public int getMaxToGainPerDay() {
        return maxToGainPerDay;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkArgument(maxEquipped >= 0, "maxEquipped cannot be negative");
        Preconditions.checkArgument(maxToGainPerDay >= 0, "maxToGainPerDay cannot be negative");
    }
}
