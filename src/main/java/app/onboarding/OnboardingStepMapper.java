/*
 * A single mapper whose behaviour is fixed by the kind given at construction, usable both as a
 * Mapper and as a java.util.function.Function.
 */
package app.onboarding;

import co.sylavik.shared.Ln;

import app.function.Mapper;

import callback.RitualListener;

import remoteconfig.OnboardingStep2;

/**
 * kind 0 maps a step key to an OnboardingStep2. Any other kind returns the input cast to
 * RitualListener.
 */
public final class OnboardingStepMapper implements Mapper, java.util.function.Function<Object, Object> {
    public final int kind;

    public OnboardingStepMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0: {
                String name = (String) o;
                OnboardingStep2 step = OnboardingStep2.fromKey(name);
                // An unknown key is logged as an error and null is returned rather than thrown, so
                // callers must handle a null step; a non-String input fails with
                // ClassCastException.
                if (step == null) {
                    Ln.e("EnergyOnboardingManager", "OnboardingStep.Energy not found for \"%s\"", name);
                }
                return step;
            }

            default: {
                // An input that is not a RitualListener fails here with ClassCastException.
                RitualListener model = (RitualListener) o;
                return model;
            }
        }
    }
}
