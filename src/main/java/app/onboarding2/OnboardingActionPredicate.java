package app.onboarding2;

import co.sylavik.shared.data.OnboardingActionScript;

import java.util.function.Predicate;

/**
 * Stream filters of the onboarding flow, selected by {@code kind}: 0 keeps the step actions that
 * are scripts (the rule engine wrapper then runs each script). The filters under kinds 1 (the pay
 * web page's upsell session parameter) and 4 (the skill tracks the sphere cleanup deletes) are not
 * known from their callers; any kind without a branch throws IllegalStateException.
 */
public final class OnboardingActionPredicate implements Predicate<Object> {
    public final int kind;

    public OnboardingActionPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                return value instanceof OnboardingActionScript;
            default:
                throw new IllegalStateException("OnboardingActionPredicate: no branch for kind " + this.kind);
        }
    }
}
