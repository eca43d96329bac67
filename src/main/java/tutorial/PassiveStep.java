package tutorial;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;
import tutorialsteps.BaseTutorialStep;

/**
 * A home tutorial step the home screen only receives (TodayView.onPassiveStep): it shows nothing
 * there itself.
 */
public class PassiveStep extends BaseTutorialStep {

    public PassiveStep(String stepId, TutorialTargetElement element, TutorialStepType type, String cardId, int delayMs,
                       int durationMs) {
        super(stepId, element, type, cardId, delayMs, durationMs, false);
    }
}
