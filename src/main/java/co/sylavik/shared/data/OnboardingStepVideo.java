/*
 * Holds the settings for an onboarding step that plays a video, along with its optional title,
 * subtitle, buttons, close control and floating bottom view. The createInstance factories fill the
 * step id, url and optionally the texts, and every other field keeps its default. validate must
 * run before the color getters are relied on, because it replaces each color field with the result
 * of b2_2.Z0 before checking it. validate also enforces the rules that tie looping, opacities and
 * the floating bottom view to the other fields. The accessors then expose these values and derive
 * flags such as whether text or buttons animate in and which URL to load.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.util.Aspect;
import validation.Preconditions;

public class OnboardingStepVideo extends OnboardingStep {

    /**
     * Returned by getType as this step's type tag.
     */
    public static final String LABEL = "video";

    /**
     * The only field validate requires to be non-null. getUrlToFetch falls back to it whenever the
     * tall-screen URL is not chosen.
     */
    private String url;
    /**
     * Alternative source that getUrlToFetch picks only when the caller asks for the tablet version
     * and b2_2.t0 accepts this value.
     */
    private String tallScreenUrl;
    private String soundUrl;
    /**
     * Defaults to FIT_BOTH_SIDES when nothing else is assigned.
     */
    private Aspect aspect = Aspect.FIT_BOTH_SIDES;

    private boolean pauseOnLastFrame;

    private String ctaText;
    private String ctaColor;
    /**
     * Nullable, and null skips the range check. When set, validate only accepts values from 0.0 to
     * 1.0 inclusive.
     */
    private Double colorCtaOpacity;
    private String ctaTextColor;
    private String deepLink;
    private String textColor;
    private boolean showCloseButton;
    private String closeButtonColor;
    private String backgroundColor;
    /**
     * When true, validate demands at least one way out of the step: the close button, a negative
     * or positive button, or an endVideoDeeplink accepted by b2_2.t0.
     */
    private boolean loopVideo;
    private String negativeButtonText;
    private String negativeButtonBackground;
    private Double negativeButtonBackgroundOpacity;
    private String negativeButtonTextColor;
    private String negativeButtonDeeplink;
    private String title;
    private String subtitle;
    private String subtitleColor;
    private String transitionCircleColor;
    private String endVideoDeeplink;
    private boolean shouldCloseAnimated;
    private boolean darkScrim;
    /**
     * Both delays hold milliseconds, as the InSeconds getters divide them by 1000. Zero disables
     * the matching entrance animation.
     */
    private int showButtonsDelay = 0;
    private int showTextDelay = 0;
    private boolean storyAnimations;
    private boolean showPulseAnimation;
    private boolean showCloseButtonOnTap;
    /**
     * When present, validate requires every CTA and negative-button field listed there to be null,
     * and delegates further checks to this config.
     */
    private FloatingBottomViewConfig floatingBottomViewConfig;

    /**
     * Does not call validate, so a null url is only caught once validate runs.
     */
    public static OnboardingStepVideo createInstance(String stepId, String url) {
        OnboardingStepVideo onboardingStepVideo = new OnboardingStepVideo();
        onboardingStepVideo.stepId = stepId;
        onboardingStepVideo.url = url;
        return onboardingStepVideo;
    }

    /**
     * Builds on the two-argument factory and then adds the title and subtitle.
     */
    public static OnboardingStepVideo createInstance(String stepId, String url, String title, String subtitle) {
        OnboardingStepVideo onboardingStepVideo = createInstance(stepId, url);
        onboardingStepVideo.title = title;
        onboardingStepVideo.subtitle = subtitle;
        return onboardingStepVideo;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(url, "expected a non-null reference for %s", "url");

        // Each color is reassigned before its checkValidColor call, so both the checks and the
        // getters see the value returned by b2_2.Z0, not the raw input.
        ctaColor = b2_2.Z0(ctaColor);
        backgroundColor = b2_2.Z0(backgroundColor);
        ctaTextColor = b2_2.Z0(ctaTextColor);
        textColor = b2_2.Z0(textColor);
        closeButtonColor = b2_2.Z0(closeButtonColor);
        negativeButtonTextColor = b2_2.Z0(negativeButtonTextColor);
        transitionCircleColor = b2_2.Z0(transitionCircleColor);
        subtitleColor = b2_2.Z0(subtitleColor);

        Preconditions.checkValidColor("ctaColor", ctaColor);
        Preconditions.checkValidColor("backgroundColor", backgroundColor);
        Preconditions.checkValidColor("ctaTextColor", ctaTextColor);
        Preconditions.checkValidColor("textColor", textColor);
        Preconditions.checkValidColor("closeButtonColor", closeButtonColor);
        Preconditions.checkValidColor("negativeButtonTextColor", negativeButtonTextColor);
        Preconditions.checkValidColor("transitionCircleColor", transitionCircleColor);
        Preconditions.checkValidColor("subtitleColor", subtitleColor);

        // Loop means that we have to have a way to exit it at the end.
        Preconditions.checkArgument(!loopVideo || showCloseButton || hasNegativeButton() || hasPositiveButton() || b2_2.t0(endVideoDeeplink), "No means of finishing video step");

        // Both bounds are inclusive. For example, 0.0 and 1.0 pass, while 1.2 fails the second
        // check.
        if (colorCtaOpacity != null) {
            Preconditions.checkArgument(colorCtaOpacity >= 0.0, "CTA opacity smaller than 0");
            Preconditions.checkArgument(colorCtaOpacity <= 1.0, "CTA opacity larger than 1");
        }

        if (negativeButtonBackgroundOpacity != null) {
            Preconditions.checkArgument(negativeButtonBackgroundOpacity >= 0.0, "Negative button background opacity smaller than 0");
            Preconditions.checkArgument(negativeButtonBackgroundOpacity <= 1.0, "Negative button background opacity larger than 1");
        }

        if (this.floatingBottomViewConfig != null) {
            // This runs after the Z0 rewrite above, so for ctaColor and ctaTextColor the null test
            // applies to the rewritten values.
            Preconditions.checkFormattedArgument(this.ctaColor == null, "expected a null reference for %s", "ctaColor");
            Preconditions.checkFormattedArgument(this.ctaTextColor == null, "expected a null reference for %s", "ctaTextColor");
            Preconditions.checkFormattedArgument(this.ctaText == null, "expected a null reference for %s", "ctaText");
            Preconditions.checkFormattedArgument(this.deepLink == null, "expected a null reference for %s", "deepLink");
            Preconditions.checkFormattedArgument(this.negativeButtonText == null, "expected a null reference for %s", "negativeButtonText");
            Preconditions.checkFormattedArgument(this.negativeButtonBackground == null, "expected a null reference for %s", "negativeButtonBackground");
            Preconditions.checkFormattedArgument(this.negativeButtonTextColor == null, "expected a null reference for %s", "negativeButtonTextColor");
            Preconditions.checkFormattedArgument(this.negativeButtonDeeplink == null, "expected a null reference for %s", "negativeButtonDeeplink");
            // The nested config is only validated when it is present.
            this.floatingBottomViewConfig.validate();
        }
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getCtaColor() {
        return ctaColor;
    }

    /**
     * The answer depends solely on b2_2.t0 applied to the stored value, which is the value
     * rewritten by validate once that has run.
     */
    public boolean hasCtaColor() {
        return b2_2.t0(ctaColor);
    }

    public String getDeepLink() {
        return deepLink;
    }

    public boolean shouldShowCloseButton() {
        return showCloseButton;
    }

    public String getCloseButtonColor() {
        return closeButtonColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public boolean hasBackgroundColor() {
        return b2_2.t0(backgroundColor);
    }

    public String getTextColor() {
        return textColor;
    }

    public String getUrl() {
        return url;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public boolean isVideoLooped() {
        return loopVideo;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public String getNegativeButtonBackground() {
        return negativeButtonBackground;
    }

    public String getNegativeButtonTextColor() {
        return negativeButtonTextColor;
    }

    public String getNegativeButtonDeeplink() {
        return negativeButtonDeeplink;
    }

    public Double getColorCtaOpacity() {
        return colorCtaOpacity;
    }

    public String getCtaTextColor() {
        return ctaTextColor;
    }

    public Double getNegativeButtonBackgroundOpacity() {
        return negativeButtonBackgroundOpacity;
    }

    public String getTransitionCircleColor() {
        return transitionCircleColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean hasSubtitle() {
        return b2_2.t0(subtitle);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean hasTitle() {
        return b2_2.t0(title);
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    /**
     * The negative button is considered present based on its text alone, not its deeplink or
     * colors.
     */
    public boolean hasNegativeButton() {
        return b2_2.t0(this.negativeButtonText);
    }

    public String getEndVideoDeeplink() {
        return endVideoDeeplink;
    }

    public Aspect getAspect() {
        return aspect;
    }

    public boolean hasNegativeButtonColor() {
        return b2_2.t0(this.negativeButtonBackground);
    }

    /**
     * The positive button counts as present based on ctaText alone. validate's loop rule relies on
     * this.
     */
    public boolean hasPositiveButton() {
        return b2_2.t0(this.ctaText);
    }

    public boolean isPauseOnLastFrame() {
        return pauseOnLastFrame;
    }

    /**
     * True when either text passes b2_2.t0. For example, a title with no subtitle still counts as
     * text.
     */
    public boolean hasText() {
        return hasTitle() || hasSubtitle();
    }

    /**
     * Yields a fixed 0.2 when the dark scrim flag is set, and 0 otherwise.
     */
    public double getDarkScrimOpacity() {
        return hasDarkScrim() ? 0.2 : 0;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    public boolean isShouldCloseAnimated() {
        return shouldCloseAnimated;
    }

    public int getShowButtonsDelay() {
        return showButtonsDelay;
    }

    /**
     * Floating-point division keeps fractions. For example, 1500 becomes 1.5 and 250 becomes 0.25.
     */
    public double getShowButtonsDelayInSeconds() {
        return showButtonsDelay / 1000.0;
    }

    public int getShowTextDelay() {
        return showTextDelay;
    }

    public double getShowTextDelayInSeconds() {
        return showTextDelay / 1000.0;
    }

    public boolean hasStoryAnimations() {
        return storyAnimations;
    }

    public boolean shouldShowPulseAnimation() {
        return showPulseAnimation;
    }

    /**
     * Needs both text and a positive delay. A title with showTextDelay 0 returns false.
     */
    public boolean hasTextsAnimation() {
        return hasText() && getShowTextDelay() > 0;
    }

    /**
     * Needs either button plus a positive delay. For example, ctaText set and showButtonsDelay 800
     * gives true, while the same delay with no button text gives false.
     */
    public boolean hasButtonsAnimation() {
        return (hasPositiveButton() || hasNegativeButton()) && getShowButtonsDelay() > 0;
    }

    public boolean shouldShowCloseButtonOnTap() {
        return showCloseButtonOnTap;
    }

    public FloatingBottomViewConfig getFloatingBottomViewConfig() {
        return floatingBottomViewConfig;
    }

    public boolean hasFloatingBottomViewConfig() {
        return floatingBottomViewConfig != null;
    }

    /**
     * The tall-screen URL is returned only when both conditions hold. For example, with
     * useTabletVersion true but a tallScreenUrl that b2_2.t0 rejects, the plain url is returned
     * instead.
     */
    public String getUrlToFetch(boolean useTabletVersion) {
        if (useTabletVersion && b2_2.t0(getTallScreenUrl())) {
            return getTallScreenUrl();
        }
        return getUrl();
    }

    public String getTallScreenUrl() {
        return tallScreenUrl;
    }
}
