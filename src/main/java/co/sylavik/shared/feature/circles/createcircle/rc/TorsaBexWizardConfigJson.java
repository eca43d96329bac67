/*
 * Wraps the ordered list of wizard steps. create and getSteps share the list reference without
 * copying it. validate requires at least one step and checks the type of each step.
 */
package co.sylavik.shared.feature.circles.createcircle.rc;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;

/**
 * Remote config for the circle setup wizard.
 *
 * @see TorsaBexWizardStepJson
 */
public class TorsaBexWizardConfigJson implements Validatable {
    private List<TorsaBexWizardStepJson> steps;

    public static TorsaBexWizardConfigJson create(List<TorsaBexWizardStepJson> steps) {
        TorsaBexWizardConfigJson configJson = new TorsaBexWizardConfigJson();
        configJson.steps = steps;
        return configJson;
    }

    public List<TorsaBexWizardStepJson> getSteps() {
        return steps;
    }

    @Override
    public void validate() throws RuntimeException {
        // The null check comes before steps.size(), which would throw NullPointerException on a
        // null list.
        Preconditions.checkNotNull(steps, "steps==null");
        Preconditions.checkArgument(steps.size() > 0);
        // Steps are checked in list order, so the first step with a null type is the one that is
        // reported.
        for (TorsaBexWizardStepJson step : steps) {
            step.validate();
        }
    }
}
