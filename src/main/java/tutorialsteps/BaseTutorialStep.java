package tutorialsteps;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;
import tutorialmodel.TutorialTrigger;

/**
 * A tutorial step ready to run on a screen: what it points at, what kind it is, and when it shows
 * (after delayMs) and goes (after durationMs; 0 means it stays). key tells two steps apart.
 */
public abstract class BaseTutorialStep {

    public final String key;
    public final String stepId;
    public final TutorialTargetElement element;
    public final TutorialStepType type;
    public final String cardId;
    public final int delayMs;
    public final int durationMs;
    public final boolean warmUpFlag;
    /** When the step fires, as its config says (TutorialStepMapper sets it); APPEAR by default. */
    public TutorialTrigger trigger = TutorialTrigger.APPEAR;

    protected BaseTutorialStep(String stepId, TutorialTargetElement element, TutorialStepType type, String cardId,
                                 int delayMs, int durationMs, boolean warmUpFlag) {
        this.key = stepId + "_" + element + "_" + type;
        this.stepId = stepId;
        this.element = element;
        this.type = type;
        this.cardId = cardId;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        this.warmUpFlag = warmUpFlag;
    }

    /** The step's id, as the home tutorial reads it. */
    public String getId() {
        return stepId;
    }

    /** The element the step points at. */
    public TutorialTargetElement getTarget() {
        return element;
    }

    /** The id of the card the step points at, if any. */
    public String getTargetId() {
        return cardId;
    }
}
