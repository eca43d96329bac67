/*
 * Groups up to three ritual default configs, for morning, afternoon and evening, and validates
 * them together. At least one must be present, and each present one is validated in turn.
 */
package co.sylavik.shared.data.ritual.remote;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

public class RitualDefaultConfigs implements Validatable {

    RitualDefaultConfig morningRitual;

    RitualDefaultConfig afternoonRitual;

    RitualDefaultConfig eveningRitual;

    /**
     * Stores the three configs as given, any of which may be null; validate decides whether the
     * combination is accepted.
     */
    public static RitualDefaultConfigs newInstance(RitualDefaultConfig morningRitual, RitualDefaultConfig afternoonRitual, RitualDefaultConfig eveningRitual) {
        RitualDefaultConfigs ritualDefaultConfigs = new RitualDefaultConfigs();
        ritualDefaultConfigs.morningRitual = morningRitual;
        ritualDefaultConfigs.afternoonRitual = afternoonRitual;
        ritualDefaultConfigs.eveningRitual = eveningRitual;
        return ritualDefaultConfigs;
    }

    public RitualDefaultConfig getAfternoonRitual() {
        return afternoonRitual;
    }

    public RitualDefaultConfig getEveningRitual() {
        return eveningRitual;
    }

    public RitualDefaultConfig getMorningRitual() {
        return morningRitual;
    }

    @Override
    public void validate() {
        // The check fails only when all three are null; with only eveningRitual set it passes, and
        // only that config is validated below.
        Preconditions.checkCondition(
                morningRitual != null || afternoonRitual != null || eveningRitual != null
        );

        if (morningRitual != null) {
            morningRitual.validate();
        }
        if (afternoonRitual != null) {
            afternoonRitual.validate();
        }
        if (eveningRitual != null) {
            eveningRitual.validate();
        }
    }
}
