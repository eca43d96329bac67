/*
 * Configures a SCRIPT tutorial step naming a script; validate requires a non-empty scriptName,
 * whose error message includes stepId, then applies the base step checks.
 */
package co.sylavik.shared.feature.tutorial.data.model;

import validation.Preconditions;

import tutorialmodel.TutorialStepType;

public class ScriptTutorialStepConfigJson extends TutorialStepConfigJson {
    public static final String LABEL = "script";
    public String scriptName;

    @Override
    public TutorialStepType getType() {
        return TutorialStepType.SCRIPT;
    }

    @Override
    public void validate() throws RuntimeException {
        String str = this.scriptName;
        Preconditions.checkNotEmpty("script name cant be empty for step id: " + this.stepId, str);
        super.validate();
    }
}
