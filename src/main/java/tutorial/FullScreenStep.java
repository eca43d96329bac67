package tutorial;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;
import tutorialsteps.BaseTutorialStep;

/**
 * A home tutorial step of type FULL_SCREEN: a titled screen drawn over the home screen.
 */
public class FullScreenStep extends BaseTutorialStep {

    public final String title;

    public FullScreenStep(String stepId, TutorialTargetElement element, String cardId, int delayMs, int durationMs,
                          String title) {
        super(stepId, element, TutorialStepType.FULL_SCREEN, cardId, delayMs, durationMs, false);
        this.title = title;
    }
}
