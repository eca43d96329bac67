package tutorial.progress;

import tutorialsteps.TutorialStepItemData;

/** The outcome of a tutorial step: the step item it was for. */
public final class TutorialStepResult {
    public final TutorialStepItemData step;

    public TutorialStepResult(TutorialStepItemData step) {
        this.step = step;
    }
}
