/*
 * Groups the super powers offered for one config entry with the minimum count that a valid list
 * must hold.
 */
package co.sylavik.shared.data.superpower;

import validation.Checks;

import co.sylavik.shared.data.Validatable;

import java.util.List;
import java.util.Optional;

public class SuperPowerConfigItem implements Validatable{
    private int requiredMinimum;
    private List<SuperPower> superPowerList;

    public static SuperPowerConfigItem createInstance(int requiredMinimum,
                                                       List<SuperPower> superPowerList){
        SuperPowerConfigItem item = new SuperPowerConfigItem();
        item.requiredMinimum = requiredMinimum;
        item.superPowerList = superPowerList;
        return item;
    }

    public int getRequiredMinimum() {
        return requiredMinimum;
    }

    /**
     * Linear scan that returns the first super power whose id equals superPowerId, or empty if
     * none does. It calls equals on each stored id, which validate guarantees is non-null.
     */
    public Optional<SuperPower> getSuperPowerById(String superPowerId) {
        for(SuperPower superPower: superPowerList){
            if(superPower.getId().equals(superPowerId)){
                return Optional.of(superPower);
            }
        }
        return Optional.empty();
    }

    public List<SuperPower> getSuperPowerList() {
        return superPowerList;
    }

    @Override
    public void validate() throws RuntimeException {
        Checks.checkNotNull(superPowerList, "SuperPower list is not defined");
        // For example, a requiredMinimum of 3 with two entries fails here, while a minimum of 0 or
        // below lets an empty list pass.
        Checks.checkArgument(superPowerList.size() >= requiredMinimum, "SuperPower list is too short");
        for(SuperPower superPower: superPowerList){
            superPower.validate();
        }

    }
}
