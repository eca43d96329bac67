/*
 * Pairs a step id with the list of actions for that step. The create factory fills both fields and
 * validates them at once. validate() tests stepId with b2_2.t0 through b2_2.x, then validates each
 * action in list order.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import java.io.Serializable;
import java.util.List;

public class OnboardingStepActions implements Serializable, Validatable {

    public String stepId = "";
    private List<OnboardingAction> actions;

    /**
     * Calls validate() before returning, so any exception from the checks comes out of create()
     * and no instance is returned.
     */
    public static OnboardingStepActions create(String stepId, List<OnboardingAction> actions) {
        OnboardingStepActions onboardingStepActions = new OnboardingStepActions();
        onboardingStepActions.stepId = stepId;
        onboardingStepActions.actions = actions;
        onboardingStepActions.validate();
        return onboardingStepActions;
    }

    public List<OnboardingAction> getActions() {
        return actions;
    }

    public String getStepId() {
        return stepId;
    }

    @Override
    public void validate() throws RuntimeException {
        // stepId starts as "", so an instance built without create() is checked against the empty
        // string.
        b2_2.x(b2_2.t0(stepId), "expected a non-empty stepId");

        // actions must be non-null, because iterating a null list throws NullPointerException. An
        // exception from one action's validate() ends the loop, so the actions after it are not
        // checked.
        for (OnboardingAction action : actions) {
            action.validate();
        }
    }
}
