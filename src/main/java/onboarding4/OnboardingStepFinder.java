/*
 * Static lookups that each return the first matching item, or an empty Optional. findLogic matches
 * logic entries by key. findStep matches steps by id, type name or both, and maps the hit.
 * findAction runs actions through a parameter-name filter and a caller-supplied StringMatcher;
 * findJumpAction calls it with "jump" and maps the result. The Optionals are raw, so callers cast
 * what they get.
 */
package onboarding4;

import validation.Preconditions;

import co.sylavik.app.deeplink.handler.DeeplinkKeyPredicate;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepActions;
import co.sylavik.shared.data.OnboardingStructure;

import app.content3.MappingFunction;
import app.purchase.KeyMatchPredicate;
import app.ui.tabs.FilterPredicate;
import editorial3.CaseMapper;

import java.util.List;
import java.util.Optional;

public final class OnboardingStepFinder {

    public static Optional findLogic(OnboardingStructure onboardingStructure, String logicKey) {
        return onboardingStructure.getLogic()
                .stream()
                .filter(new KeyMatchPredicate(logicKey, 12))
                .findFirst();
    }

    public static Optional findStep(String stepName, String stepId, List<OnboardingStep> onboardingSteps) {
        // At least one of stepId and stepName is required. With both null, checkArgument rejects
        // the call before any step is examined.
        Preconditions.checkArgument(stepId != null || stepName != null,
                "both stepId and stepName cannot be null");

        return onboardingSteps.stream()
                .filter(onboardingStep -> {
                    // A name alone is compared with the step type, an id alone with the step id,
                    // and both must match when both are given. For example, stepId "s1" with a
                    // null stepName picks the first step whose id is "s1", whatever its type.
                    if (null == stepId) {
                        return stepName.equals(onboardingStep.getType());
                    }
                    if (null == stepName) {
                        return stepId.equals(onboardingStep.getStepId());
                    }
                    return stepId.equals(onboardingStep.getStepId()) &&
                            stepName.equals(onboardingStep.getType());

                })
                .findFirst()
                .map(new CaseMapper(10));
    }


    public static Optional findAction(OnboardingStepActions actions,
                                      StringMatcher namePredicate,
                                      String parameterName) {
        return actions
                .getActions()
                .stream()
                .filter(new DeeplinkKeyPredicate(parameterName, 9))
                .filter(new FilterPredicate(namePredicate, 15))
                .findFirst();
    }

    public static Optional findJumpAction(OnboardingStepActions actions, StringMatcher namePredicate) {
        return findAction(actions, namePredicate, "jump")
                .map(new MappingFunction(26));
    }

    /**
     * Caller-supplied text test that findAction applies to each action through FilterPredicate.
     */
    public interface StringMatcher {
        boolean matches(String text);
    }
}
