package tutorialsteps;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;

/**
 * A step that opens a deep link.
 */
public class DeeplinkTutorialStep extends BaseTutorialStep {

    public final String deeplink;
    /** From the step config's shouldScrollToTarget: the screen brings the target into view first. */
    public final boolean shouldScrollToTarget;

    public DeeplinkTutorialStep(String stepId, TutorialTargetElement element, String cardId, int delayMs, int durationMs,
                                String deeplink, boolean shouldScrollToTarget) {
        super(stepId, element, TutorialStepType.DEEP_LINK, cardId, delayMs, durationMs, false);
        this.deeplink = deeplink;
        this.shouldScrollToTarget = shouldScrollToTarget;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
