package predicates;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepWebView;

import java.util.function.Predicate;

/**
 * Onboarding step tests selected by kind over a target. Kind 3 (ReadOnboardingTask, with the web
 * plan repository) passes the web plan step: a web view step run by the PAY engine.
 */
public final class PlanStepPredicate implements Predicate<Object> {
    public final Object target;
    public final int kind;

    public PlanStepPredicate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 3: {
                OnboardingStep step = (OnboardingStep) obj;
                return step instanceof OnboardingStepWebView
                        && ((OnboardingStepWebView) step).getWebEngine() == OnboardingStepWebView.WebEngine.PAY;
            }
            default:
                throw new IllegalStateException("PlanStepPredicate: no branch for kind " + this.kind);
        }
    }
}
