/*
 * Base for every tutorial step: shared timing, id, target and trigger fields, with getType naming
 * the concrete subtype. Most subtypes run their own checks first and then call this validate; the
 * primary-action subtype replaces it with its own copy of these checks.
 */
package co.sylavik.shared.feature.tutorial.data.model;

import validation.Preconditions;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Validatable;

import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;
import tutorialmodel.TutorialTrigger;

import tutorial.TutorialStepRegistry;

import java.util.List;
import java.util.stream.Collectors;

import mappers.IndexedMapper;

public abstract class TutorialStepConfigJson implements Validatable {
    public static final String LABEL = "primary_action";
    /**
     * delay and dismissAfter default to 0 and trigger to APPEAR.
     */
    public int delay = 0;
    public int dismissAfter = 0;
    public String stepId;
    public TutorialTargetElement targetElement;
    public String targetElementId;
    public TutorialTrigger trigger = TutorialTrigger.APPEAR;

    public abstract TutorialStepType getType();

    @Override
    public void validate() throws RuntimeException {
        String str = this.stepId;
        Preconditions.checkNotEmpty("stepId cannot be empty", str);
        Preconditions.checkNotNull(this.targetElement, "targetElement cannot be empty for Step with id: " + this.stepId);
        // A target not found among the flattened screenElements registry values is logged via
        // Ln.wtf rather than rejected, so validation continues.
        if (!((List) TutorialStepRegistry.screenElements.values().stream().flatMap(new IndexedMapper(23)).collect(Collectors.toList())).contains(this.targetElement)) {
            Ln.wtf("primary_action", "%s target is not supported in in tutorial step", this.targetElement);
        }
    }
}
