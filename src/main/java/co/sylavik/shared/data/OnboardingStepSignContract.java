/*
 * Describes the "contract" onboarding step: title, subtitle, hint, three congratulation texts,
 * colours, and timing values for how the title, subtitle, hint and call-to-action appear. No
 * method assigns the private fields, so each reads its initializer, which is null or false where
 * none is given. validate changes state: it runs a Preconditions check on subtitle, then replaces
 * five colour fields with the result of b2_2.Z0, and only then passes each one to
 * Preconditions.checkColor.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;
import util.Preconditions;

public class OnboardingStepSignContract extends OnboardingStep {
    public static final String LABEL = "contract";

    private String title;
    private boolean darkScrim;
    private String subtitle;
    private String hint;
    private String congratText1;
    private String congratText2;
    private String congratText3;

    private String backgroundImage;
    private String backgroundColor;
    private String titleColor;
    private String subtitleColor;
    private String hintColor;
    private String ctaColor;
    private String congratTextColor;
    /**
     * Defaults to true, unlike darkScrim, which defaults to false.
     */
    private boolean isAnimated = true;

    /**
     * Default timing values. This class fixes no unit for them, and the getters return them
     * unchanged.
     */
    private float subtitleAppearDuration = 1.2f;
    private float subtitleAppearDelay = 0.2f;
    private float titleAppearDuration = 0.6f;
    private float titleAppearDelay = 0.06f;
    private float hintAndCtaAppearDuration = 0.3f;

    public boolean isAnimated() {
        return isAnimated;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getCongratText1() {
        return congratText1;
    }

    public String getCongratText2() {
        return congratText2;
    }

    public String getCongratText3() {
        return congratText3;
    }

    public String getCongratTextColor() {
        return congratTextColor;
    }

    public String getCtaColor() {
        return ctaColor;
    }

    public String getHint() {
        return hint;
    }

    public float getHintAndCtaAppearDuration() {
        return hintAndCtaAppearDuration;
    }

    public String getHintColor() {
        return hintColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public float getSubtitleAppearDelay() {
        return subtitleAppearDelay;
    }

    public float getSubtitleAppearDuration() {
        return subtitleAppearDuration;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTitle() {
        return title;
    }

    public float getTitleAppearDelay() {
        return titleAppearDelay;
    }

    public float getTitleAppearDuration() {
        return titleAppearDuration;
    }

    public String getTitleColor() {
        return titleColor;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNullFormatted(subtitle, "expected a non-null reference for %s", "subtitle");

        // Each reassignment must run before the matching checkColor call, since the checks read
        // the stored field. Running validate leaves the replaced values in place for later
        // getters. backgroundColor is not touched.
        titleColor = b2_2.Z0(titleColor);
        subtitleColor = b2_2.Z0(subtitleColor);
        congratTextColor = b2_2.Z0(congratTextColor);
        ctaColor = b2_2.Z0(ctaColor);
        hintColor = b2_2.Z0(hintColor);

        // The name string passed first matches its field, so keep the two in step when renaming a
        // field.
        Preconditions.checkColor("titleColor", titleColor);
        Preconditions.checkColor("subtitleColor", subtitleColor);
        Preconditions.checkColor("congratTextColor", congratTextColor);
        Preconditions.checkColor("ctaColor", ctaColor);
        Preconditions.checkColor("hintColor", hintColor);
    }
}
