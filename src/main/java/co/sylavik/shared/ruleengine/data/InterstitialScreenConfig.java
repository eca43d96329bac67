/*
 * Holds the settings for a full-screen interstitial card and derives display decisions from them,
 * such as which buttons appear, the scrim opacity and the auto-next timing. Apart from id and
 * title, which createInstance assigns, no shown code writes the fields except validate. validate
 * rewrites every color field through b2_2.Z0 and range-checks the opacities. It also checks the
 * skip dialog and rejects configs that leave no way to dismiss the screen or that carry a
 * malformed webViewPremium deeplink.
 */
package co.sylavik.shared.ruleengine.data;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.util.Aspect;

import urimodel.ParsedUri;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import uriparse.UriParser;

public class InterstitialScreenConfig implements CardConfig, Validatable, Serializable {



    /**
     * Sets only id and title, the two fields validate requires to be non-null. Every other field
     * keeps its declared default, so mode and pageType are DEFAULT, aspect is FIT_SINGLE_SIDE and
     * all delays are 0.
     */
    public static InterstitialScreenConfig createInstance(String id, String title) {
        InterstitialScreenConfig interstitialScreenConfig = new InterstitialScreenConfig();
        interstitialScreenConfig.id = id;
        interstitialScreenConfig.title = title;
        return interstitialScreenConfig;
    }

    private String id;
    private String title;
    private String subtitle;
    private boolean hide_close_icon;
    private boolean hide_cta;
    private String cta;
    private String image;
    private String deeplink;
    /**
     * Holds several deeplink choices; validate rejects a config where both this list and the
     * single deeplink string are non-null.
     */
    private List<Deeplink> deeplinks;
    private String color_cta;
    private String color_cta_button;
    private String color_background;
    private String lottie_url;
    private boolean should_close_animated;
    private boolean lottie_loop;
    private boolean close_on_animation_completed;
    private boolean should_animate_text;
    private boolean dismissAfterShare;
    private String toptext;
    /**
     * Exposed through getExclusionCondition wrapped in an Optional, which is empty when this is
     * null.
     */
    private String exclusion_condition;
    private boolean showPulseAnimation;
    private boolean showCtaRightCaret;

    private String negativeButtonText;
    private String negativeButtonBackground;
    private String negativeButtonTextColor;
    private String negativeButtonDeeplink;

    private String transitionCircleColor;
    /**
     * Opacity as a fraction. When non-null, validate requires it to lie between 0 and 1 inclusive;
     * null skips the check.
     */
    private Double colorCtaOpacity;
    private String closeIconColor;
    private String titleColor;
    private String subtitleColor;

    /**
     * Both delays are in milliseconds, since the InSeconds getters divide by 1000.0. A
     * showButtonsDelay of 0 makes hasButtonsAnimation false.
     */
    private int showButtonsDelay = 0;
    private int showTextDelay = 0;

    private Mode mode = Mode.DEFAULT;
    private PageType pageType = PageType.DEFAULT;

    private Aspect aspect = Aspect.FIT_SINGLE_SIDE;

    private boolean autoNext;
    /**
     * In milliseconds. The value 0 is never returned as is, because getAutoNextDelay substitutes
     * 2000.
     */
    private int autoNextDelay = 0;
    private boolean storyAnimations;
    private boolean darkScrim;
    private boolean autoZoom;
    private String reward_action;
    private String post_reward_deeplink;
    /**
     * Same rule as colorCtaOpacity: null skips the range check, otherwise the value must be within
     * 0 to 1.
     */
    private Double negativeButtonBackgroundOpacity;

    private boolean showSkip = false;
    /**
     * Checked by validate only when showSkip is true.
     */
    private SkipConfirmationDialog skipConfirmationDialog;

    public Aspect getAspect() {
        return aspect;
    }

    public int getAutoNextDelay() {
        // A zero delay, which is the default, falls back to 2000 ms. Any other value, including a
        // negative one, is returned unchanged.
        return autoNextDelay == 0 ? 2000 : autoNextDelay;
    }

    public double getAutoNextInSeconds() {
        // Uses the fallback-adjusted delay, so an unset delay gives 2000 / 1000.0 = 2.0 seconds
        // and 1500 gives 1.5.
        return getAutoNextDelay() / 1000.0;
    }

    public String getBackgroundColor() {
        return color_background;
    }

    public String getCloseIconColor() {
        return closeIconColor;
    }

    public Double getColorCtaOpacity() {
        return colorCtaOpacity;
    }

    public String getCta() {
        return cta;
    }

    public String getCtaButtonColor() {
        return color_cta_button;
    }

    public String getCtaColor() {
        return color_cta;
    }

    /**
     * If set to false, we show no dark scrim.
     * The opacity can either be higher if we auto-next the screens or lower if we don't.
     *
     * @see #isAutoNextEnabled()
     * @see #hasDarkScrim()
     * @see #getDarkScrimOpacity()
     */
    public double getDarkScrimOpacity() {
        if (!hasDarkScrim()) {
            return 0.0;
        }
        return isAutoNextEnabled() ? 0.6 : 0.2;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public List<Deeplink> getDeeplinks() {
        return deeplinks;
    }

    @Override
    public Optional<String> getExclusionCondition() {
        // A null field becomes Optional.empty(), so callers never receive null here.
        return Optional.ofNullable(exclusion_condition);
    }

    @Override
    public Optional<Integer> getExpirationHours() {
        // Every instance returns empty, so interstitials carry no expiration through this method,
        // unlike TimedOfferConfigJson, which stores expirationHours.
        return Optional.empty();
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLottieUrl() {
        return lottie_url;
    }

    public Mode getMode() {
        return mode;
    }

    public String getNegativeButtonBackground() {
        return negativeButtonBackground;
    }

    public Double getNegativeButtonBackgroundOpacity() {
        return negativeButtonBackgroundOpacity;
    }

    public String getNegativeButtonDeeplink() {
        return negativeButtonDeeplink;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getNegativeButtonTextColor() {
        return negativeButtonTextColor;
    }

    public PageType getPageType() {
        return pageType;
    }

    public String getPostRewardDeeplink() {
        return post_reward_deeplink;
    }

    public String getRewardAction() {
        return reward_action;
    }

    public int getShowButtonsDelay() {
        return showButtonsDelay;
    }

    public double getShowButtonsDelayInSeconds() {
        // Reads the raw field with no fallback: 0 gives 0.0 seconds and 750 gives 0.75.
        return showButtonsDelay / 1000.0;
    }

    public int getShowTextDelay() {
        return showTextDelay;
    }

    public double getShowTextDelayInSeconds() {
        return showTextDelay / 1000.0;
    }

    public SkipConfirmationDialog getSkipConfirmationDialog() {
        return skipConfirmationDialog;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getToptext() {
        return toptext;
    }

    public String getTransitionCircleColor() {
        return transitionCircleColor;
    }

    public boolean hasAutoZoomAnimation() {
        // Auto-zoom is suppressed whenever auto-next is on. It tests image against null directly
        // rather than going through hasImage.
        return !isAutoNextEnabled() && autoZoom && image != null;
    }

    public boolean hasBackgroundColor() {
        return b2_2.t0(color_background);
    }

    public boolean hasButtonsAnimation() {
        // Needs at least one button and a positive delay. With hide_cta false and showButtonsDelay
        // 300 this is true; the same config with delay 0 gives false.
        return (hasCtaButton() || hasNegativeButton()) && getShowButtonsDelay() > 0;
    }

    public boolean hasCtaButton() {
        // The CTA counts as present unless hide_cta is set; the cta text itself is not consulted.
        return !isHideCta();
    }

    public boolean hasCtaButtonColor() {
        return b2_2.t0(color_cta_button);
    }

    public boolean hasCtaColor() {
        return b2_2.t0(color_cta);
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    public boolean hasImage() {
        return b2_2.t0(image);
    }

    public boolean hasLottieUrl() {
        return b2_2.t0(lottie_url);
    }

    public boolean hasNegativeButton() {
        // Whether a negative button exists depends only on negativeButtonText. Its background,
        // colors and deeplink alone do not make this true.
        return b2_2.t0(negativeButtonText);
    }

    public boolean hasNegativeButtonBackground() {
        return b2_2.t0(negativeButtonBackground);
    }

    public boolean hasNegativeButtonTextColor() {
        return b2_2.t0(negativeButtonTextColor);
    }

    public boolean hasStoryAnimations() {
        // Enabling autoNext turns this on even when storyAnimations is false.
        return storyAnimations || autoNext;
    }

    public boolean hasSubtitle() {
        return b2_2.t0(subtitle);
    }

    public boolean hasTopText() {
        return b2_2.t0(toptext);
    }

    public boolean isAutoNextEnabled() {
        return autoNext;
    }

    public boolean isCloseOnAnimationCompleted() {
        return close_on_animation_completed;
    }

    public boolean isDismissAfterShare() {
        return dismissAfterShare;
    }

    public boolean isHideCloseIcon() {
        return hide_close_icon;
    }

    public boolean isHideCta() {
        return hide_cta;
    }

    public boolean isLottieLoop() {
        return lottie_loop;
    }

    public boolean isShouldAnimateText() {
        return should_animate_text;
    }

    public boolean isShouldCloseAnimated() {
        return should_close_animated;
    }

    public boolean isShowSkip() {
        return showSkip;
    }

    public boolean shouldShowCtaRightCaret() {
        return showCtaRightCaret;
    }

    public boolean shouldShowLottie() {
        // Lottie counts only in DEFAULT mode, so a BOLD config with a lottie_url reports false.
        // validate relies on this when deciding whether the animation can close the screen.
        return mode == Mode.DEFAULT && hasLottieUrl();
    }

    public boolean shouldShowPulseAnimation() {
        return showPulseAnimation;
    }

    @Override
    public String toString() {
        // Lists the fields in a fixed order and leaves some out, such as deeplinks, titleColor,
        // subtitleColor and both opacities. A new field appears here only if it is added by hand.
        return "InterstitialScreenConfig{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", toptext='" + toptext + '\'' +
                ", cta='" + cta + '\'' +
                ", color_cta='" + color_cta + '\'' +
                ", color_cta_button='" + color_cta_button + '\'' +
                ", deeplink='" + deeplink + '\'' +
                ", image='" + image + '\'' +
                ", color_background='" + color_background + '\'' +
                ", hide_close_icon=" + hide_close_icon +
                ", hide_cta=" + hide_cta +
                ", lottie_url='" + lottie_url + '\'' +
                ", should_close_animated=" + should_close_animated +
                ", lottie_loop=" + lottie_loop +
                ", close_on_animation_completed=" + close_on_animation_completed +
                ", should_animate_text=" + should_animate_text +
                ", dismissAfterShare=" + dismissAfterShare +
                ", showPulseAnimation=" + showPulseAnimation +
                ", showCtaRightCaret=" + showCtaRightCaret +
                ", negativeButtonText='" + negativeButtonText + '\'' +
                ", negativeButtonBackground='" + negativeButtonBackground + '\'' +
                ", negativeButtonTextColor='" + negativeButtonTextColor + '\'' +
                ", negativeButtonDeeplink='" + negativeButtonDeeplink + '\'' +
                ", showButtonsDelay=" + showButtonsDelay +
                ", showTextDelay=" + showTextDelay +
                ", mode=" + mode +
                ", aspect=" + aspect +
                ", autoNext=" + autoNext +
                ", autoNextDelay=" + autoNextDelay +
                ", storyAnimations=" + storyAnimations +
                ", darkScrim=" + darkScrim +
                ", autoZoom=" + autoZoom +
                ", transitionCircleColor='" + transitionCircleColor + '\'' +
                ", closeIconColor='" + closeIconColor + '\'' +
                ", exclusion_condition='" + exclusion_condition + '\'' +
                ", pageType='" + pageType + '\'' +
                ", showSkip='" + showSkip + '\'' +
                '}';
    }

    @Override
    public void validate() throws RuntimeException {
        // id and title are the only fields required to be non-null outright.
        Preconditions.checkNotNull(id, "id==null");
        Preconditions.checkNotNull(title, "title==null");

        // Each color field is reassigned from b2_2.Z0 before checkColor runs, so the checks and
        // every later getter see the rewritten value. This means validate changes the object's
        // state as well as checking it.
        color_cta = b2_2.Z0(color_cta);
        color_cta_button = b2_2.Z0(color_cta_button);
        color_background = b2_2.Z0(color_background);
        negativeButtonBackground = b2_2.Z0(negativeButtonBackground);
        negativeButtonTextColor = b2_2.Z0(negativeButtonTextColor);
        transitionCircleColor = b2_2.Z0(transitionCircleColor);
        closeIconColor = b2_2.Z0(closeIconColor);
        titleColor = b2_2.Z0(titleColor);
        subtitleColor = b2_2.Z0(subtitleColor);

        Preconditions.checkColor("color_cta", color_cta);
        Preconditions.checkColor("color_cta_button", color_cta_button);
        Preconditions.checkColor("color_background", color_background);
        Preconditions.checkColor("negativeButtonBackground", negativeButtonBackground);
        Preconditions.checkColor("negativeButtonTextColor", negativeButtonTextColor);
        Preconditions.checkColor("transitionCircleColor", transitionCircleColor);
        Preconditions.checkColor("closeIconColor", closeIconColor);
        Preconditions.checkColor("titleColor", titleColor);
        Preconditions.checkColor("subtitleColor", subtitleColor);

        // At most one of deeplink and deeplinks may be set; leaving both null passes.
        Preconditions.checkArgument(deeplink == null || deeplinks == null, "Either deeplink or deeplinks should be null");

        // A null opacity skips the range check, and the bounds 0.0 and 1.0 themselves pass.
        if (colorCtaOpacity != null) {
            Preconditions.checkArgument(colorCtaOpacity >= 0f, "CTA opacity smaller than 0");
            Preconditions.checkArgument(colorCtaOpacity <= 1f, "CTA opacity larger than 1");
        }

        if (negativeButtonBackgroundOpacity != null) {
            Preconditions.checkArgument(negativeButtonBackgroundOpacity >= 0, "Negative button background opacity smaller than 0");
            Preconditions.checkArgument(negativeButtonBackgroundOpacity <= 1, "Negative button background opacity larger than 1");
        }

        // The dialog is checked only when skipping is enabled. With showSkip true and no dialog
        // this step passes, and with showSkip false an incomplete dialog is ignored.
        if (showSkip && skipConfirmationDialog != null) {
            skipConfirmationDialog.validate();
        }

        // The screen passes if the close icon or the CTA is visible, or if a Lottie animation is
        // shown and closes the screen on completion. For example, hide_close_icon and hide_cta
        // both true with close_on_animation_completed true but mode BOLD makes shouldShowLottie
        // false, so validate rejects the config.
        boolean hasClosingMeans = !isHideCloseIcon() || !isHideCta();
        boolean isClosedOnAnimationComplete = shouldShowLottie() && isCloseOnAnimationCompleted();
        // Don't remove the need for a button to close this modal
        Preconditions.checkArgument(hasClosingMeans || isClosedOnAnimationComplete, "No means to dismiss interstitial");

        // The deeplink format is checked only after every field check above has passed.
        validateDeeplink();
    }

    private void validateDeeplink() {
        // Deeplinks that begin with showRewardVideo/ or silentScript/ skip the webViewPremium
        // check. A null deeplink, as when deeplinks is used instead, skips it too.
        if (deeplink != null && !deeplink.startsWith("showRewardVideo/") && !deeplink.startsWith("silentScript/")) {
            validateWebViewPremiumDeepLink();
        }
    }

    // A method that Validated If deeplink is showing premium screen with webview -> checks if we included "cta" and "cta_deeplink" to "webViewPremium" url
    private void validateWebViewPremiumDeepLink() {
        if (b2_2.t0(deeplink)) {
            // These two exact values are accepted without being parsed as URIs.
            boolean isGmailDeeplink = deeplink.equals("googlegmail://") || deeplink.equals("message://");
            if (!isGmailDeeplink) {
                String webViewUrlParameterKey = "webViewPremium";
                List<String> deepLinkParamWebViewUrl = Arrays.asList("cta", "cta_deeplink");
                ParsedUri deepLink = UriParser.parse(deeplink);

                Predicate<String> isIncluded = s -> deepLink.hasQueryParameter(s);
                boolean isValid = true;
                // Only a URI whose host is exactly webViewPremium is constrained; any other host
                // leaves isValid true.
                if (webViewUrlParameterKey.equals(deepLink.host)) {
                    long cCount = deepLinkParamWebViewUrl.stream().filter(isIncluded).count();
                    // The query parameters cta and cta_deeplink must come together. With host
                    // webViewPremium, having neither gives a count of 0 and having both gives 2,
                    // and both pass; having only cta gives 1 and fails.
                    isValid = cCount == 0 || cCount == deepLinkParamWebViewUrl.size();
                }
                Preconditions.checkArgumentWithFormat(isValid, "Deeplink to %s should contains all or none of the parameters: %s", webViewUrlParameterKey, deepLinkParamWebViewUrl.toString());
            }
        }
    }

    public enum Mode {
        BOLD, DEFAULT
    }

    public enum PageType {
        DEFAULT, SIGNUP
    }

    /**
     * One labelled deeplink entry for the deeplinks list. Its validate runs checkNotNullOrEmpty on
     * both cta and deeplink.
     */
    public static class Deeplink implements Serializable, Validatable {

        public static Deeplink createInstance(String cta, String deeplink, boolean closeScreenOnTap) {
            Deeplink deeplinkObj = new Deeplink();
            deeplinkObj.cta = cta;
            deeplinkObj.deeplink = deeplink;
            deeplinkObj.closeScreenOnTap = closeScreenOnTap;
            return deeplinkObj;
        }

        /**
         * Defaults to true, so an instance not built through createInstance reports true from
         * getCloseScreenOnTap unless the field is set otherwise.
         */
        boolean closeScreenOnTap = true;
        String cta;
        String deeplink;

        public boolean getCloseScreenOnTap() {
            return closeScreenOnTap;
        }

        public String getCta() {
            return cta;
        }

        public String getDeeplink() {
            return deeplink;
        }

        @Override
        public void validate() throws RuntimeException {
            Preconditions.checkNotNullOrEmpty("cta==nullOrEmpty", cta);
            Preconditions.checkNotNullOrEmpty("deeplink==nullOrEmpty", deeplink);
        }
    }

    /**
     * Four texts that are all checked by validate. The outer config calls this validate only when
     * showSkip is true.
     */
    public static class SkipConfirmationDialog implements Serializable, Validatable {

        String title;
        String subtitle;
        String positiveCta;
        String negativeCta;

        public String getNegativeCta() {
            return negativeCta;
        }

        public String getPositiveCta() {
            return positiveCta;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public void validate() throws RuntimeException {
            Preconditions.checkNotNullOrEmpty("title==nullOrEmpty", title);
            Preconditions.checkNotNullOrEmpty("subtitle==nullOrEmpty", subtitle);
            Preconditions.checkNotNullOrEmpty("positiveCta==nullOrEmpty", positiveCta);
            Preconditions.checkNotNullOrEmpty("negativeCta==nullOrEmpty", negativeCta);
        }
    }

}
