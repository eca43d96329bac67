package co.sylavik.shared.data;

import validation.Preconditions;

/**
 * Step that runs the named rule-engine script instead of showing a screen.
 */
public class OnboardingStepScript extends OnboardingStep {

    public static final String LABEL = "stepScript";

    private String scriptName;

    @Override
    public String getType() {
        return LABEL;
    }

    public String getScriptName() {
        return scriptName;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(scriptName, "expected a non-null reference for %s", "scriptName");
    }
}
