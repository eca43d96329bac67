/*
 * Configures a FULL_SCREEN tutorial step with resource path, colors, optional title and subtitle,
 * transparency and dismiss-on-click, which default to 0.2 and true.
 */
package co.sylavik.shared.feature.tutorial.data.model;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import tutorialmodel.TutorialStepType;

public class FullScreenTutorialStepConfigJson extends TutorialStepConfigJson {
    public static final String LABEL = "fullscreen";
    public String backgroundColor;
    public boolean dismissOnClick;
    public String resourcePath;
    public String subtitle;
    public String textColor;
    public String title;
    public double transparency;

    public FullScreenTutorialStepConfigJson() {
        this.transparency = 0.2d;
        this.dismissOnClick = true;
    }

    @Override
    public TutorialStepType getType() {
        return TutorialStepType.FULL_SCREEN;
    }

    @Override
    public void validate() throws RuntimeException {
        // Order matters: resourcePath first, then both colors are replaced by b2_2.Z0 results
        // before checkColor, so the stored colors change even if a later check throws.
        String str = this.resourcePath;
        Preconditions.checkNotEmpty("resourcePath cannot be empty for Step with id: " + this.stepId, str);
        this.backgroundColor = b2_2.Z0(this.backgroundColor);
        this.textColor = b2_2.Z0(this.textColor);
        Preconditions.checkColor("backgroundColor", this.backgroundColor);
        // textColor is checked only when there is a title or subtitle; with both null it may hold
        // any value.
        if (this.title != null || this.subtitle != null) {
            Preconditions.checkColor("textColor", this.textColor);
        }
        // Transparency must be within [0, 1] inclusive, so 0.2 passes and 1.5 fails.
        double d = this.transparency;
        Preconditions.checkArgument(d >= 0.0d && d <= 1.0d);
        super.validate();
    }
}
