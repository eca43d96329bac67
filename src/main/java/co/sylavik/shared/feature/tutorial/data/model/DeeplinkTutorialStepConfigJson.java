/*
 * Configures a DEEP_LINK tutorial step holding a deeplink and a scroll-to-target flag that
 * defaults to false.
 */
package co.sylavik.shared.feature.tutorial.data.model;

import validation.Preconditions;

import tutorialmodel.TutorialStepType;

public class DeeplinkTutorialStepConfigJson extends TutorialStepConfigJson {
    public static final String LABEL = "deeplink";
    public String deeplink;
    public boolean shouldScrollToTarget = false;

    @Override
    public TutorialStepType getType() {
        return TutorialStepType.DEEP_LINK;
    }

    @Override
    public void validate() throws RuntimeException {
        // The deeplink is checked before the base checks, so the message may show a null stepId.
        String str = this.deeplink;
        Preconditions.checkNotEmpty("deeplink cant be empty for step id: " + this.stepId, str);
        super.validate();
    }
}
