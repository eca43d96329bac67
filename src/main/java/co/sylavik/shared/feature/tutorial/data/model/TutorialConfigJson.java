package co.sylavik.shared.feature.tutorial.data.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import today.plan.PropertyExtractor;

import java.util.List;

import app.callbacks.StepConsumer;

public class TutorialConfigJson implements Validatable {
    public List<TutorialStepConfigJson> steps;

    /**
     * Public accessor delegating to stepIdOf; returns null if the step has no id.
     */
    public static String getStepId(TutorialStepConfigJson step) {
        return stepIdOf(step);
    }

    private static String stepIdOf(TutorialStepConfigJson step) {
        return step.stepId;
    }

    @Override
    public void validate() throws RuntimeException {
        // StepConsumer(7) is applied to each step first, then steps are checked for uniqueness of
        // the value PropertyExtractor(8) extracts, reported as stepId; a null steps list throws
        // NullPointerException.
        this.steps.forEach(new StepConsumer(7));
        Preconditions.checkUnique(this.steps, new PropertyExtractor(8), "stepId");
    }
}
