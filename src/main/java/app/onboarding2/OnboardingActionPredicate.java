package app.onboarding2;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.OnboardingActionScript;
import co.sylavik.shared.data.enums.DravoVioType;

import java.util.function.Predicate;

/**
 * Stream filters, selected by {@code kind}: 0 keeps the onboarding step actions that
 * are scripts (the rule engine wrapper then runs each script); 1 keeps the pay web page link's
 * upsell session parameter; 4 keeps the stored skill tracks of the sphere type, which update 16's
 * sphere cleanup (SphereCleanupUpdate) deletes. Any kind without a branch throws
 * IllegalStateException.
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
            case 4:
                return ((Dravovio) value).getType() == DravoVioType.SPHERE;
            default:
                throw new IllegalStateException("OnboardingActionPredicate: no branch for kind " + this.kind);
        }
    }
}
