package tutorialsteps;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;

/**
 * A step that opens a deep link.
 */
public class DeeplinkTutorialStep extends CardFilterCriteria {

    public final String deeplink;

    public DeeplinkTutorialStep(String stepId, TutorialTargetElement element, String cardId, int delayMs, int durationMs,
                                String deeplink) {
        super(stepId, element, TutorialStepType.DEEP_LINK, cardId, delayMs, durationMs, false);
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
