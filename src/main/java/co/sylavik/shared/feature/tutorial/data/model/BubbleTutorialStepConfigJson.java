/*
 * Configures a BUBBLE tutorial step, adding text, a resource path, pulse and dismiss flags and a
 * transparency.
 */
package co.sylavik.shared.feature.tutorial.data.model;

import validation.Preconditions;

import tutorialmodel.TutorialStepType;

public class BubbleTutorialStepConfigJson extends TutorialStepConfigJson {
    public static final String LABEL = "bubble";
    public boolean dismissOnClick;
    public String resourcePath;
    public boolean shouldPulseBubble;
    public boolean shouldPulseTarget;
    public String text;
    public double transparency;

    /**
     * Defaults: the target pulses, the bubble does not, a click does not dismiss, and transparency
     * is 0.2.
     */
    public BubbleTutorialStepConfigJson() {
        this.dismissOnClick = false;
        this.shouldPulseTarget = true;
        this.transparency = 0.2d;
        this.shouldPulseBubble = false;
    }

    @Override
    public TutorialStepType getType() {
        return TutorialStepType.BUBBLE;
    }

    @Override
    public void validate() throws RuntimeException {
        // Transparency must lie in [0, 1] inclusive before the base step checks run.
        double d = this.transparency;
        Preconditions.checkArgument(d >= 0.0d && d <= 1.0d);
        super.validate();
    }
}
