package tutorial;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;
import tutorialsteps.TutorialStepItem;

/**
 * A home tutorial step of type BUBBLE: a bubble pointing at its target element, with the config's
 * text as its message; the rest of the screen fades to its transparency while it shows.
 */
public class BubbleStep extends TutorialStepItem {

    public BubbleStep(String stepId, TutorialTargetElement element, String cardId, int delayMs, int durationMs,
                      String text, double transparency, boolean dismissOnClick) {
        super(stepId, element, TutorialStepType.BUBBLE, cardId, delayMs, durationMs, null, dismissOnClick, null, text,
                transparency, false);
    }
}
