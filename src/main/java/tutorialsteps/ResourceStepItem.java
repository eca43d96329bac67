/*
 * Builds a RESOURCE tutorial step that adds one content id to the base step's target and timing.
 */
package tutorialsteps;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;

/**
 * A step that shows the content with id resourceId.
 */
public class ResourceStepItem extends BaseTutorialStep {

    public final String resourceId;

    public ResourceStepItem(String stepId, TutorialTargetElement element, String cardId, int delayMs, int durationMs,
                            String resourceId) {
        // The type is fixed to RESOURCE and warmUpFlag to false, so the key ends in "_RESOURCE".
        super(stepId, element, TutorialStepType.RESOURCE, cardId, delayMs, durationMs, false);
        this.resourceId = resourceId;
    }
}
