package app.onboarding2;

import co.sylavik.shared.data.OnboardingActionScript;

import java.util.function.Predicate;

/**
 * Stream filters of the onboarding flow, selected by {@code kind}: 0 keeps the step actions that
 * are scripts (the rule engine wrapper then runs each script); 1 keeps the pay web page link's
 * upsell session parameter. The filter under kind 4 (the skill tracks the sphere cleanup deletes)
 * is not known from its callers; any kind without a branch throws IllegalStateException.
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
            case 1:
                // The pay web page's link names its upsell session (PayWebPresenter.upsellSessionId).
                return "upsellSessionId".equals(((app.query.QueryParam) value).getName());
            default:
                throw new IllegalStateException("OnboardingActionPredicate: no branch for kind " + this.kind);
        }
    }
}
