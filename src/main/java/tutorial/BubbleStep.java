package tutorial;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;
import tutorialsteps.CardFilterCriteria;

/**
 * A home tutorial step of type BUBBLE: a bubble pointing at its target element.
 */
public class BubbleStep extends CardFilterCriteria {

    public BubbleStep(String stepId, TutorialTargetElement element, String cardId, int delayMs, int durationMs) {
        super(stepId, element, TutorialStepType.BUBBLE, cardId, delayMs, durationMs, false);
    }
}
