package tutorialsteps;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;

/**
 * A reward step: shown over its target, it leads to the step nextStepId, if any.
 */
public class TutorialStepItem extends CardFilterCriteria {

    public final String id;
    public final String nextStepId;
    public final boolean dismissOnOutsideTap;

    public TutorialStepItem(String stepId, TutorialTargetElement element, String cardId, int delayMs, int durationMs,
                            String nextStepId, boolean dismissOnOutsideTap) {
        super(stepId, element, TutorialStepType.REWARD, cardId, delayMs, durationMs, false);
        this.id = stepId;
        this.nextStepId = nextStepId;
        this.dismissOnOutsideTap = dismissOnOutsideTap;
    }
}
