package app.onboarding;

import java.util.function.Predicate;

import remoteconfig.OnboardingStep2;

/**
 * kind 0 keeps the onboarding steps that the manager's configured steps hold. Any other kind
 * throws.
 */
public final class StepFilter implements Predicate<Object> {
    public final EnergyOnboardingManager manager;
    public final int kind;

    public StepFilter(EnergyOnboardingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0:
                return manager.steps.contains((OnboardingStep2) o);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
