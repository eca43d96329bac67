package onboardingalert;

/**
 * State of an onboarding alert: its type and the onboarding step that shows it.
 */
public final class AlertState {
    private final String type;
    private final String stepId;

    public AlertState(String type, String stepId) {
        this.type = type;
        this.stepId = stepId;
    }

    public String getType() {
        return type;
    }

    public String getStepId() {
        return stepId;
    }
}
