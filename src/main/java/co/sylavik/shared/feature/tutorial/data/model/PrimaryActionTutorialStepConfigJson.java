/*
 * Configures a PRIMARY_ACTION tutorial step with text, a done condition and a trigger condition.
 * Its validate does not call the base validate but repeats the stepId and targetElement checks,
 * testing the target against TutorialStepRegistry.primaryActionElements instead of screenElements.
 */
package co.sylavik.shared.feature.tutorial.data.model;

import validation.Preconditions;

import co.sylavik.shared.Ln;

import tutorialmodel.TutorialStepType;

import tutorial.TutorialStepRegistry;

import java.util.List;
import java.util.stream.Collectors;

import functions.IndexedFunction;

public class PrimaryActionTutorialStepConfigJson extends TutorialStepConfigJson {
    public static final String LABEL = "primary_action";
    public String doneCondition;
    public String text;
    public String triggerCondition;

    @Override
    public TutorialStepType getType() {
        return TutorialStepType.PRIMARY_ACTION;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotEmpty("primary_action cant have an empty `text`", this.text);
        Preconditions.checkNotEmpty("primary_action cant have an empty `doneCondition`", this.doneCondition);
        String str = this.stepId;
        Preconditions.checkNotEmpty("stepId cannot be empty", str);
        Preconditions.checkNotNull(this.targetElement, "targetElement cannot be empty for Step with id: " + this.stepId);
        // Each registry value is flattened through IndexedFunction(11) into one list; a target
        // outside it is only logged with Ln.wtf, so validation still passes. triggerCondition is
        // not checked.
        if (!((List) TutorialStepRegistry.primaryActionElements.values().stream().flatMap(new IndexedFunction(11)).collect(Collectors.toList())).contains(this.targetElement)) {
            Ln.wtf("primary_action", "%s target is not supported in primary action", this.targetElement);
        }
    }
}
