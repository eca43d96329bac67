/*
 * Holds a "goal" onboarding step made of a step id and a why text; createInstance sets both, and
 * validate passes only why to b2_2.D.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

public class OnboardingStepGoalStart extends OnboardingStep {
    public static final String LABEL = "goal";

    private String why;

    /**
     * No method here assigns this field, so an instance built by createInstance reports false.
     */
    private boolean showNotificationsPermission;

    public static OnboardingStepGoalStart createInstance(String stepId, String why) {
        final OnboardingStepGoalStart result = new OnboardingStepGoalStart();
        result.stepId = stepId;
        result.why = why;
        return result;
    }

    public String getWhy() {
        return why;
    }

    public boolean isShowNotificationsPermission() {
        return showNotificationsPermission;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    @Override
    public void validate() throws RuntimeException {
        b2_2.D(this.why, "expected a non-null reference for %s", "why");
    }
}
