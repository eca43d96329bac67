/*
 * A SUBSCRIPTION tutorial step that adds no fields to the base step.
 */
package tutorialsteps;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;

/**
 * A step that offers the subscription.
 */
public class SubscriptionTutorialStep extends BaseTutorialStep {

    public SubscriptionTutorialStep(String stepId, TutorialTargetElement element, String cardId, int delayMs, int durationMs) {
        // The key becomes stepId, element and SUBSCRIPTION joined by underscores, e.g.
        // "s2_PLEDGE_SUBSCRIPTION".
        super(stepId, element, TutorialStepType.SUBSCRIPTION, cardId, delayMs, durationMs, false);
    }
}
