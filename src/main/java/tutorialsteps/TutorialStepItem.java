package tutorialsteps;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;

/**
 * A reward step: shown over its target with a title and message, it leads to the step nextStepId,
 * if any. progress is the opacity the rest of the screen fades to while it shows; with
 * registersListener the step follows its target when the target view changes.
 */
public class TutorialStepItem extends BaseTutorialStep {

    public final String id;
    public final String nextStepId;
    public final boolean dismissOnOutsideTap;
    public final String title;
    public final String message;
    public final double progress;
    public final boolean registersListener;

    public TutorialStepItem(String stepId, TutorialTargetElement element, String cardId, int delayMs, int durationMs,
                            String nextStepId, boolean dismissOnOutsideTap, String title, String message,
                            double progress, boolean registersListener) {
        this(stepId, element, TutorialStepType.REWARD, cardId, delayMs, durationMs, nextStepId, dismissOnOutsideTap,
                title, message, progress, registersListener);
    }

    /** A step of another type drawn the same way over its target (the home tutorial's bubble). */
    protected TutorialStepItem(String stepId, TutorialTargetElement element, TutorialStepType type, String cardId,
                               int delayMs, int durationMs, String nextStepId, boolean dismissOnOutsideTap, String title,
                               String message, double progress, boolean registersListener) {
        super(stepId, element, type, cardId, delayMs, durationMs, false);
        this.id = stepId;
        this.nextStepId = nextStepId;
        this.dismissOnOutsideTap = dismissOnOutsideTap;
        this.title = title;
        this.message = message;
        this.progress = progress;
        this.registersListener = registersListener;
    }
}
