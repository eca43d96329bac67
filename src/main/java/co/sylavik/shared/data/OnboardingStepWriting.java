/*
 * Describes a free-text input step of onboarding: the title, subtitle, CTA and placeholder texts,
 * the colors, the images and flags such as skip, single line and dark scrim. validate() requires
 * the three main texts, then replaces each color field with the result of b2_2.Z0 and checks it.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import validation.Preconditions;

public class OnboardingStepWriting extends OnboardingStep {

    public static final String LABEL = "writing";

    /**
     * stepId is not declared in this class, so it comes from OnboardingStep. The colors and images
     * stay null, which the getter docs treat as defaults.
     */
    public static OnboardingStepWriting createInstance(String stepId, String title, String subtitle, String cta) {
        final OnboardingStepWriting s = new OnboardingStepWriting();
        s.stepId = stepId;
        s.title = title;
        s.subtitle = subtitle;
        s.cta = cta;
        return s;
    }

    /**
     * Package-private, so other classes in this package can assign these fields directly.
     */
    String title;
    String subtitle;
    String titleColor;
    String subtitleColor;
    String textColor;
    String cta;
    String placeholder;
    String backgroundColor;
    String ctaTextColor;
    String ctaBackgroundColor;
    String image;
    String backgroundImage;
    boolean skipEnabled;
    boolean darkScrim;
    boolean singleLine;

    /**
     * Read through shouldSavePlaceholderValueByDefault. It is false unless the config sets it.
     */
    boolean savePlaceholderValueByDefault;

    /**
     * @return a plain text string
     */
    public String getCta() {
        return cta;
    }

    /**
     * @return a plain text string
     */
    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * @return a plain text string
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * @return a plain text string
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return a color or null for the default color, if any
     */
    public String getCtaTextColor() {
        return ctaTextColor;
    }

    /**
     * @return a color or null for the default color, if any
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCtaBackgroundColor() {
        return ctaBackgroundColor;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    /**
     * @return an image name or null, if any
     */
    public String getImage() {
        return image;
    }

    /**
     * @return an image name or null, if any
     */
    public String getBackgroundImage() {
        return backgroundImage;
    }

    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    public boolean shouldSavePlaceholderValueByDefault() {
        return savePlaceholderValueByDefault;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    @Override
    public void validate() throws RuntimeException {
        // Only title, subtitle and cta are required. placeholder, the images and the flags are not
        // checked.
        Preconditions.checkNotNull(title, "expected a non-null reference for %s", "title");
        Preconditions.checkNotNull(subtitle, "expected a non-null reference for %s", "subtitle");
        Preconditions.checkNotNull(cta, "expected a non-null reference for %s", "cta");
        // Each color is replaced before its check, so the checks and later getters see the result
        // of Z0 and not the raw value.
        ctaTextColor = b2_2.Z0(ctaTextColor);
        backgroundColor = b2_2.Z0(backgroundColor);
        ctaBackgroundColor = b2_2.Z0(ctaBackgroundColor);
        subtitleColor = b2_2.Z0(subtitleColor);
        titleColor = b2_2.Z0(titleColor);
        textColor = b2_2.Z0(textColor);
        Preconditions.checkValidColor("ctaTextColor", ctaTextColor);
        Preconditions.checkValidColor("backgroundColor", backgroundColor);
        Preconditions.checkValidColor("ctaBackgroundColor", ctaBackgroundColor);
        Preconditions.checkValidColor("subtitleColor", subtitleColor);
        Preconditions.checkValidColor("titleColor", titleColor);
        Preconditions.checkValidColor("textColor", textColor);
    }
}
