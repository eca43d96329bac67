/*
 * Describes one web-view onboarding step: a page url with an optional script, an engine name that
 * getWebEngine turns into a WebEngine, and settings for styling, the floating button, subprints,
 * the switch texts and an optional pricing bar, all read through getters. validate() checks that
 * the url (or, for the pay engine, a url or a plan) is present, replaces every color field with
 * the result of b2_2.Z0 and checks it, checks a "pay" deep link, and then validates the pricing
 * bar. The nested MultiPricing classes form a chain from bar to buttons to options, each with its
 * own validate(). They turn their layout, highlight mode and icon strings into enums lazily,
 * through memoized suppliers that are rebuilt after Java deserialization. copyWithUrl builds a
 * near-complete copy that points at another url.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import validation.Preconditions;

import app.pay.deeplink.PayDeepLink;

import co.sylavik.shared.Ln;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import uriparse.UriParser;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public class OnboardingStepWebView extends OnboardingStep {

    /**
     * Returned by getType() and also used as the log tag when getWebEngine meets an unknown engine
     * name.
     */
    public static final String LABEL = "webview";

    /**
     * These engine strings are the keys of WebEngine.lookup and are matched exactly, so case
     * matters. validate() also compares the engine with PAY_ENGINE_VALUE.
     */
    public static final String ONBOARDING_ENGINE_VALUE = "onboarding";

    public static final String PAY_ENGINE_VALUE = "pay";

    public static final String PREMIUM_ENGINE_VALUE = "premium";

    public static final String REGULAR_ENGINE_VALUE = "regular";

    /**
     * Optional, package-private pricing bar. When it is null, validate() skips it, and copyWithUrl
     * passes the same instance to the copy.
     */
    MultiPricingBarConfig multiPricingBarConfig;

    /**
     * DEFAULT is the engine for "regular", for a null engine and for any name not found in lookup,
     * so enum names and config strings do not match one to one.
     */
    public enum WebEngine {
        PREMIUM,
        ONBOARDING,
        PAY,
        DEFAULT;

        /**
         * Filled once by the static block below, with the four lowercase engine constants as keys.
         */
        public static final HashMap<String, WebEngine> lookup = new HashMap<>();

        static {
            lookup.put(PREMIUM_ENGINE_VALUE, PREMIUM);
            lookup.put(ONBOARDING_ENGINE_VALUE, ONBOARDING);
            lookup.put(PAY_ENGINE_VALUE, PAY);
            lookup.put(REGULAR_ENGINE_VALUE, DEFAULT);
        }
    }

    /**
     * Sets only url and urlScript. engine stays null, so getWebEngine gives DEFAULT and validate()
     * takes the non-pay branch, which needs url to be non-null.
     */
    public static OnboardingStepWebView createInstance(String url, String script) {
        OnboardingStepWebView s = new OnboardingStepWebView();
        s.url = url;
        s.urlScript = script;
        return s;
    }

    private String url;
    private String urlScript;
    /**
     * Kept as the raw string. getWebEngine looks it up again on every call, so an unknown name is
     * logged on each call.
     */
    private String engine;
    private String ctaColor;
    private String backgroundColor;
    private String negativeButtonText;
    private String negativeButtonTextColor;
    private String negativeButtonBackgroundColor;
    private String buttonColor;
    private boolean hideCloseButton;
    private boolean hideToolbar;
    private boolean dismissAfterShare;
    private boolean showPulseAnimation;
    private boolean showCtaRightCaret;
    private String deepLink;
    private String ctaText;
    private String topSubprintColor;
    private Integer topSubprintSize;
    private String topSubprintText;
    private String subprintColor;
    private Integer subprintSize;
    private String subprintText;
    private boolean showTerms;
    private boolean showReadMoreBadge;
    private String closeButtonColor;
    private boolean showTrialReminderDialog;
    private String module;
    private boolean isOffer;
    private boolean showNegativeButtonPulseAnimation;
    /**
     * Both delays are 0 unless the config sets them, and copyWithUrl copies both.
     */
    private int showWebfloatingButtonDelay = 0;
    private int showCloseButtonDelay = 0;
    private String plan;
    private String switchDisabledText;
    private String switchEnabledText;
    private String switchEnabledCtaText;
    private String switchEnabledSubprintText;
    private String switchEnabledDeeplink;
    private String toolbarColor;

    public boolean shouldShowTrialReminderDialog() {
        return showTrialReminderDialog;
    }

    /**
     * @return the url of the web service
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return the optional JS script
     */
    public String getUrlScript() {
        return urlScript;
    }

    /**
     * @return the engine of the WebView
     */
    public WebEngine getWebEngine() {

        // A missing engine falls back to DEFAULT without logging. Only a non-null name that is not
        // in the map is logged.
        if (engine == null) {
            return WebEngine.DEFAULT;
        }

        final WebEngine webEngine = WebEngine.lookup.get(engine);
        if (webEngine == null) {
            Ln.wtf(LABEL, "Unsupported Engine: " + engine);
            return WebEngine.DEFAULT;
        }

        return webEngine;
    }

    /**
     * @return a color or null for the default color, if any
     */
    public String getCtaColor() {
        return ctaColor;
    }

    /**
     * @return a color or null for the default color, if any
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * @return the text of the negative button, if any
     */
    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getNegativeButtonTextColor() {
        return negativeButtonTextColor;
    }

    /**
     * @return a color or null for the default color, if any
     */
    public String getNegativeButtonBackgroundColor() {
        return negativeButtonBackgroundColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    /**
     * @return a value to determine if the top right close button should be
     * hidden or not
     */
    public boolean shouldHideCloseButton() {
        return hideCloseButton;
    }

    /**
     * @return a value to determine if the toolbar should be hidden or not
     */
    public boolean shouldHideToolbar() {
        return hideToolbar;
    }

    public boolean isDismissAfterShare() {
        return dismissAfterShare;
    }

    public boolean shouldShowPulseAnimation() {
        return showPulseAnimation;
    }

    public boolean showSecondaryButtonPulseAnimation() {
        return showNegativeButtonPulseAnimation;
    }

    /**
     * @return a value to determine if show right caret icon
     */
    public boolean shouldShowCtaRightCaret() {
        return showCtaRightCaret;
    }

    /**
     * The deep link that we want to launch when user clicks on floating button.
     */
    public String getFloatingButtonDeepLink() {
        return deepLink;
    }


    /**
     * @return the text to show inside the floating button, or null if there is no floating button
     */
    public String getFloatingButtonText() {
        return ctaText;
    }


    /**
     * @return whether a floating button should be displayed on the web view, or not
     */
    public boolean isFloatingButtonEnabled() {
        // The result depends only on ctaText, so deepLink plays no part in whether the floating
        // button counts as enabled.
        return b2_2.t0(ctaText);
    }


    /**
     * @return the optional text to show above subprint, or null if there is no top subprint text.
     */
    public String getTopSubprintText() {
        return topSubprintText;
    }


    /**
     * @return the optional color to show above subprint, or null if there is no top subprint color.
     */
    public String getTopSubprintColor() {
        return topSubprintColor;
    }

    /**
     * @return the optional font size for top subprint, or null if there is no top subprint size.
     */
    public Integer getTopSubprintSize() {
        return topSubprintSize;
    }

    /**
     * @return the optional text to show below top subprint, or null if there is no  subprint text.
     */
    public String getSubprintText() {
        return subprintText;
    }


    /**
     * @return the optional color to show below top subprint, or null if there is no  subprint color.
     */
    public String getSubprintColor() {
        return subprintColor;
    }

    /**
     * @return the optional font size for subprint, or null if there is no subprint size.
     */
    public Integer getSubprintSize() {
        return subprintSize;
    }

    public int getShowWebfloatingButtonDelay() {
        return showWebfloatingButtonDelay;
    }

    public int getShowCloseButtonDelay() {
        return showCloseButtonDelay;
    }

    public String getPlan() {
        return plan;
    }

    public boolean isOffer() {
        return isOffer;
    }

    /**
     * Sets only isOffer. url, engine and every other field keep their defaults.
     */
    public static OnboardingStepWebView createInstance(boolean isOffer) {
        OnboardingStepWebView onboardingStepWebView = new OnboardingStepWebView();
        onboardingStepWebView.isOffer = isOffer;
        return onboardingStepWebView;
    }

    public String getCloseButtonColor() {
        return closeButtonColor;
    }

    /**
     * module is the only field with a setter here, and copyWithUrl carries it into copies.
     */
    public void setModule(String module) {
        this.module = module;
    }

    public String getModule() {
        return module;
    }

    /**
     * Creates a copy of this step with a new url
     */
    public OnboardingStepWebView copyWithUrl(String url) {
        // Only the fields assigned below carry over. urlScript keeps its default in the copy. A new
        // field must be added here to be copied.
        OnboardingStepWebView webView = new OnboardingStepWebView();

        webView.engine = engine;
        webView.hideCloseButton = hideCloseButton;
        webView.module = module;
        webView.isOffer = isOffer;
        webView.url = url;
        webView.dismissAfterShare = dismissAfterShare;
        webView.deepLink = deepLink;
        webView.ctaText = ctaText;
        webView.ctaColor = ctaColor;
        webView.backgroundColor = backgroundColor;
        webView.negativeButtonText = negativeButtonText;
        webView.negativeButtonTextColor = negativeButtonTextColor;
        webView.negativeButtonBackgroundColor = negativeButtonBackgroundColor;
        webView.buttonColor = buttonColor;
        webView.topSubprintText = topSubprintText;
        webView.topSubprintColor = topSubprintColor;
        webView.topSubprintSize = topSubprintSize;
        webView.subprintText = subprintText;
        webView.subprintColor = subprintColor;
        webView.subprintSize = subprintSize;
        webView.showPulseAnimation = showPulseAnimation;
        webView.showCtaRightCaret = showCtaRightCaret;
        webView.showTerms = showTerms;
        webView.showReadMoreBadge = showReadMoreBadge;
        webView.showTrialReminderDialog = showTrialReminderDialog;
        webView.showNegativeButtonPulseAnimation = showNegativeButtonPulseAnimation;
        webView.closeButtonColor = closeButtonColor;
        webView.showWebfloatingButtonDelay = showWebfloatingButtonDelay;
        // The reference is copied, not the object, so the original and the copy share one
        // pricing-bar config.
        webView.multiPricingBarConfig = multiPricingBarConfig;
        webView.switchDisabledText = switchDisabledText;
        webView.switchEnabledText = switchEnabledText;
        webView.switchEnabledCtaText = switchEnabledCtaText;
        webView.switchEnabledSubprintText = switchEnabledSubprintText;
        webView.switchEnabledDeeplink = switchEnabledDeeplink;
        webView.hideToolbar = hideToolbar;
        webView.toolbarColor = toolbarColor;
        webView.showCloseButtonDelay = showCloseButtonDelay;
        webView.plan = plan;

        return webView;
    }

    public boolean isShowTerms() {
        return showTerms;
    }

    public boolean isShowReadMoreBadge() {
        return showReadMoreBadge;
    }

    public String getSwitchDisabledText() {
        return switchDisabledText;
    }

    public String getSwitchEnabledText() {
        return switchEnabledText;
    }

    public String getSwitchEnabledCtaText() {
        return switchEnabledCtaText;
    }

    public String getSwitchEnabledSubprintText() {
        return switchEnabledSubprintText;
    }

    public String getSwitchEnabledDeeplink() {
        return switchEnabledDeeplink;
    }

    public String getToolbarColor() {
        return toolbarColor;
    }

    @Override
    public String getType() {
        return LABEL;
    }

    @Override
    public void validate() throws RuntimeException {
        // engine is compared exactly, so only the lowercase "pay" takes this branch. A null or any
        // other engine goes to the url check below.
        if (PAY_ENGINE_VALUE.equals(engine)) {
            // plan or url is mandatory, at least one of them
            Preconditions.checkArgument(b2_2.t0(url) || b2_2.t0(plan),
                    "expected a non-null reference for url or plan");
        } else {
            // Runs before any color is touched, so a missing url fails before the color fields
            // change.
            Preconditions.checkNotNull(url, "expected a non-null reference for url");
        }
        // Each color field is overwritten with the result of b2_2.Z0 before its check. The checks
        // and all later getters then see that result, not the raw config value.
        ctaColor = b2_2.Z0(ctaColor);
        backgroundColor = b2_2.Z0(backgroundColor);
        negativeButtonTextColor = b2_2.Z0(negativeButtonTextColor);
        negativeButtonBackgroundColor = b2_2.Z0(negativeButtonBackgroundColor);
        topSubprintColor = b2_2.Z0(topSubprintColor);
        subprintColor = b2_2.Z0(subprintColor);
        closeButtonColor = b2_2.Z0(closeButtonColor);
        toolbarColor = b2_2.Z0(toolbarColor);
        Preconditions.checkValidColor("ctaColor", ctaColor);
        Preconditions.checkValidColor("backgroundColor", backgroundColor);
        Preconditions.checkValidColor("negativeButtonTextColor", negativeButtonTextColor);
        Preconditions.checkValidColor("negativeButtonBackgroundColor", negativeButtonBackgroundColor);
        Preconditions.checkValidColor("topSubprintColor", topSubprintColor);
        Preconditions.checkValidColor("subprintColor", subprintColor);
        Preconditions.checkValidColor("closeButtonColor", closeButtonColor);
        Preconditions.checkValidColor("toolbarColor", toolbarColor);
        // Only a deep link whose parsed scheme is "pay" is passed to PayDeepLink.parseOrThrow.
        // Links with other schemes get no further check here.
        if (deepLink != null && UriParser.parse(deepLink).scheme.equals("pay")) {
            PayDeepLink.parseOrThrow(deepLink);
        }

        // Checked last, after every field of this step has passed.
        if (multiPricingBarConfig != null) {
            multiPricingBarConfig.validate();
        }
    }

    /**
     * Only buttonsConfig is required. title, titleColor and showDelay are not checked, and
     * showDelay is 0 when absent.
     */
    public static class MultiPricingBarConfig implements Validatable, Serializable {
        private String title;
        private String titleColor;

        private int showDelay = 0;

        private MultiPricingButtonsConfig buttonsConfig;

        public int getShowDelay() {
            return showDelay;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public MultiPricingButtonsConfig getButtonsConfig() {
            return buttonsConfig;
        }

        @Override
        public void validate() throws RuntimeException {
            // The null check must come first, because the next line calls into buttonsConfig.
            Preconditions.checkNotNull(buttonsConfig, "expected a non-null reference for %s", "buttonsConfig");
            buttonsConfig.validate();
        }
    }

    public static class MultiPricingButtonsConfig implements Validatable, Serializable {

        private List<MultiPricingOptionConfig> options;

        private String layout;
        /**
         * Marked transient, so Java serialization does not write it. Both constructor and
         * readObject create it, so it is set however the object is made.
         */
        private transient Supplier<Layout> resolvedLayout;
        private String mostPopularBadgeText;
        private String mostPopularBadgeTextColor;
        private String mostPopularBadgeBackgroundColor;
        private String highlightMode;
        private String borderColor;
        private String topGradientBackgroundColor;
        private String bottomGradientBackgroundColor;

        /**
         * ILLEGAL is what computeLayout returns for a non-null string that matches no name.
         * DEFAULT is another name for CARDS and is used when layout is null.
         */
        public enum Layout {
            CARDS,
            LIST,
            ILLEGAL;

            public static final Layout DEFAULT = CARDS;
        }

        public enum HighlightMode {
            STATIC,
            DYNAMIC,
            ILLEGAL;

            public static final HighlightMode DEFAULT = STATIC;
        }

        private transient Supplier<HighlightMode> resolvedHighlightMode;

        /**
         * Java deserialization does not run this constructor for a Serializable class, so
         * readObject repeats these two assignments.
         */
        public MultiPricingButtonsConfig() {
            resolvedLayout = Suppliers.memoize(this::computeLayout);
            resolvedHighlightMode = Suppliers.memoize(this::computeHighlightMode);
        }

        /**
         * Reads the stored fields first, so the suppliers created after it see the restored layout
         * and highlightMode strings.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            resolvedLayout = Suppliers.memoize(this::computeLayout);
            resolvedHighlightMode = Suppliers.memoize(this::computeHighlightMode);
        }

        public List<MultiPricingOptionConfig> getOptions() {
            return options;
        }

        public Layout getLayoutEnum() {
            return resolvedLayout.get();
        }

        /**
         * Matches ignoring case. For example, "list" gives LIST, "grid" gives ILLEGAL and null
         * gives CARDS. The string "illegal" matches ILLEGAL itself, which validate() then rejects.
         * Through getLayoutEnum the result is worked out once and cached.
         */
        private Layout computeLayout() {
            if (layout != null) {
                for (Layout value : Layout.values()) {
                    if (value.name().equalsIgnoreCase(layout)) {
                        return value;
                    }
                }
                return Layout.ILLEGAL;
            }
            return Layout.DEFAULT;
        }

        public String getMostPopularBadgeText() {
            return mostPopularBadgeText;
        }

        public String getMostPopularBadgeTextColor() {
            return mostPopularBadgeTextColor;
        }

        public String getMostPopularBadgeBackgroundColor() {
            return mostPopularBadgeBackgroundColor;
        }

        public HighlightMode getHighlightModeEnum() {
            return resolvedHighlightMode.get();
        }

        private HighlightMode computeHighlightMode() {
            if (highlightMode != null) {
                for (HighlightMode value : HighlightMode.values()) {
                    if (value.name().equalsIgnoreCase(highlightMode)) {
                        return value;
                    }
                }
                return HighlightMode.ILLEGAL;
            }
            return HighlightMode.DEFAULT;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public String getTopGradientBackgroundColor() {
            return topGradientBackgroundColor;
        }

        public String getBottomGradientBackgroundColor() {
            return bottomGradientBackgroundColor;
        }

        @Override
        public void validate() throws RuntimeException {
            // options must be non-null, but an empty list passes. Each option is validated before
            // the layout and highlight mode.
            Preconditions.checkNotNull(options, "expected a non-null reference for %s", "options");
            for (MultiPricingOptionConfig option : options) {
                option.validate();
            }
            // The layout is checked only when b2_2.t0(layout) holds. The get() call here also
            // fills the cache that getLayoutEnum reads later.
            if (b2_2.t0(layout)) {
                Preconditions.checkState(resolvedLayout.get() != Layout.ILLEGAL,
                        "`layout`=" + layout + " does not match any of: {\"CARDS\", \"LIST\"}");
            }
            // Works like the layout check: an unmatched string such as "pulse" resolves to ILLEGAL
            // and fails here.
            if (b2_2.t0(highlightMode)) {
                Preconditions.checkState(resolvedHighlightMode.get() != HighlightMode.ILLEGAL,
                        "`highlightMode`=" + highlightMode + " does not match any of: {\"DYNAMIC\", \"STATIC\"}");
            }
        }
    }

    /**
     * One pricing option. Only deepLink is required, and a set icon must name a known Icon.
     */
    public static class MultiPricingOptionConfig implements Validatable, Serializable {
        private String priceSuffix;
        private boolean showMostPopularBadge;
        private String topText;
        private String bottomText;
        private String deepLink;
        private String ctaText;
        private String ctaColor;
        private String footnote;
        private String footnoteColor;
        private String backgroundColor;
        private String ctaBackgroundColor;
        private String selectedTextColor;
        private String textColor;
        private String icon;
        /**
         * Set by the field initializer on normal construction. Deserialization skips field
         * initializers, so readObject creates it again.
         */
        private transient Supplier<Icon> resolvedIcon = Suppliers.memoize(this::computeIcon);

        public enum Icon {
            ROCKET,
            GIFT,
            DIAMOND,
            NONE,
            ILLEGAL;

            public static final Icon DEFAULT = NONE;
        }

        public String getPriceSuffix() {
            return priceSuffix;
        }

        public boolean isShowMostPopularBadge() {
            return showMostPopularBadge;
        }

        public String getTopText() {
            return topText;
        }

        public String getBottomText() {
            return bottomText;
        }

        public String getDeepLink() {
            return deepLink;
        }

        public String getCtaText() {
            return ctaText;
        }

        public String getCtaColor() {
            return ctaColor;
        }

        public String getFootnote() {
            return footnote;
        }

        public String getFootnoteColor() {
            return footnoteColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getCtaBackgroundColor() {
            return ctaBackgroundColor;
        }

        public String getSelectedTextColor() {
            return selectedTextColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public Icon getIconEnum() {
            return resolvedIcon.get();
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            resolvedIcon = Suppliers.memoize(this::computeIcon);
        }

        /**
         * Public and not cached: calling it directly repeats the scan, while getIconEnum caches
         * its first result. For example, "gift" gives GIFT, "none" gives NONE, "star" gives
         * ILLEGAL and null gives NONE.
         */
        public Icon computeIcon() {
            if (icon != null) {
                for (Icon value : Icon.values()) {
                    if (value.name().equalsIgnoreCase(icon)) {
                        return value;
                    }
                }
                return Icon.ILLEGAL;
            }
            return Icon.DEFAULT;
        }

        @Override
        public void validate() throws RuntimeException {
            // The only field required on every option. All texts and colors stay optional and are
            // not color-checked here.
            Preconditions.checkNotNull(deepLink, "expected a non-null reference for %s", "deepLink");
            if (b2_2.t0(icon)) {
                Preconditions.checkState(resolvedIcon.get() != Icon.ILLEGAL,
                        "`icon`=" + icon + " does not match any of: {\"ROCKET\", \"GIFT\", \"DIAMOND\", \"NONE\"}");
            }
        }
    }
}
