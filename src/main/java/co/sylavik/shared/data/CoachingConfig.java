/*
 * Holds display and behaviour settings for coaching: free-use limits, a floating button's deep
 * link and text, colors, texts and sizes, flags, an optional home CardConfig, time frames,
 * notification texts, a call-to-action URL and a locked flag. validate checks these and also
 * rewrites four color fields with b2_2.Z0's result before checking them, so it changes the object.
 * clone makes a shallow copy, and three setters let texts change afterwards.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import uriparse.UriParser;

import java.util.List;

import app.pay.deeplink.PayDeepLink;

import validation.Preconditions;

public class CoachingConfig implements Validatable {
    /**
     * The Integer fields here may stay null when not given, while the boolean flags default to
     * false.
     */
    private Integer freePlayTimeLimit;
    private Integer freeScrollPercentageLimit;
    /**
     * Read back through getFloatingButtonDeepLink; validate requires it to be non-null.
     */
    private String deepLink;
    /**
     * Read and replaced as getFloatingButtonText and setFloatingButtonText; validate requires it
     * to be non-null.
     */
    private String ctaText;
    private String ctaColor;
    private String buttonColor;
    private String backgroundColor;
    private String topSubprintText;
    private String topSubprintColor;
    private Integer topSubprintSize;
    private String subprintText;
    private String subprintColor;
    private Integer subprintSize;
    private boolean showTerms;
    private boolean showPulseAnimation;
    private boolean showCtaRightCaret;
    private Integer minTrackingDuration;
    private CardConfig homeCardConfig;
    private List<TimeFrame> timeFrames;
    private String notificationBody;
    private String notificationTitle;
    private String ctaUrl;
    private boolean locked;

    /**
     * Copies field by field into a new instance without running validate. homeCardConfig and
     * timeFrames end up as the same objects in both configs, so a change to the card or list shows
     * in each. The setters change only the instance they are called on.
     */
    public static CoachingConfig clone(CoachingConfig source) {
        CoachingConfig clone = new CoachingConfig();

        clone.freePlayTimeLimit = source.freePlayTimeLimit;
        clone.freeScrollPercentageLimit = source.freeScrollPercentageLimit;
        clone.deepLink = source.deepLink;
        clone.ctaText = source.ctaText;
        clone.ctaColor = source.ctaColor;
        clone.backgroundColor = source.backgroundColor;
        clone.buttonColor = source.buttonColor;
        clone.topSubprintText = source.topSubprintText;
        clone.topSubprintColor = source.topSubprintColor;
        clone.topSubprintSize = source.topSubprintSize;
        clone.subprintText = source.subprintText;
        clone.subprintColor = source.subprintColor;
        clone.subprintSize = source.subprintSize;
        clone.showTerms = source.showTerms;
        clone.showPulseAnimation = source.showPulseAnimation;
        clone.showCtaRightCaret = source.showCtaRightCaret;
        clone.minTrackingDuration = source.minTrackingDuration;
        clone.homeCardConfig = source.homeCardConfig;
        clone.timeFrames = source.timeFrames;
        clone.notificationBody = source.notificationBody;
        clone.notificationTitle = source.notificationTitle;
        clone.ctaUrl = source.ctaUrl;
        clone.locked = source.locked;
        return clone;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getCtaColor() {
        return ctaColor;
    }

    public String getFloatingButtonDeepLink() {
        return deepLink;
    }

    public String getFloatingButtonText() {
        return ctaText;
    }

    /** The link the home card's call to action opens. */
    public String getCtaUrl() {
        return ctaUrl;
    }

    /** Whether the coaching's home card shows as locked. */
    public boolean isLocked() {
        return locked;
    }

    public Integer getFreePlayTimeLimit() {
        return freePlayTimeLimit;
    }

    public Integer getFreeScrollPercentageLimit() {
        return freeScrollPercentageLimit;
    }

    public CardConfig getHomeCardConfig() {
        return homeCardConfig;
    }

    public Integer getMinTrackingDuration() {
        return minTrackingDuration;
    }

    public String getNotificationBody() {
        return notificationBody;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getSubprintColor() {
        return subprintColor;
    }

    public Integer getSubprintSize() {
        return subprintSize;
    }

    public String getSubprintText() {
        return subprintText;
    }

    public List<TimeFrame> getTimeFrames() {
        return timeFrames;
    }

    public String getTopSubprintColor() {
        return topSubprintColor;
    }

    public Integer getTopSubprintSize() {
        return topSubprintSize;
    }

    public String getTopSubprintText() {
        return topSubprintText;
    }

    public boolean hasButtonColor() {
        return b2_2.t0(buttonColor);
    }

    public boolean hasSubprintText() {
        return b2_2.t0(subprintText);
    }

    public boolean hasTopSubprintText() {
        return b2_2.t0(topSubprintText);
    }

    public boolean isShowTerms() {
        return showTerms;
    }

    public void setFloatingButtonText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setSubprintText(String subprintText) {
        this.subprintText = subprintText;
    }

    public void setTopSubprintText(String topSubprintText) {
        this.topSubprintText = topSubprintText;
    }

    public boolean shouldShowCtaRightCaret() {
        return showCtaRightCaret;
    }

    public boolean shouldShowPulseAnimation() {
        return showPulseAnimation;
    }

    @Override
    public void validate() throws RuntimeException {
        // Checked first so deepLink is known to be non-null when it is parsed below.
        Preconditions.checkNotNullWithTemplate(deepLink, "expected a non-null reference for %s", "deepLink");
        Preconditions.checkNotNullWithTemplate(ctaText, "expected a non-null reference for %s", "ctaText");

        // Each value is replaced by b2_2.Z0's result before checkColor sees it, so the checks
        // apply to the stored value rather than the raw input.
        ctaColor = b2_2.Z0(ctaColor);
        backgroundColor = b2_2.Z0(backgroundColor);
        topSubprintColor = b2_2.Z0(topSubprintColor);
        subprintColor = b2_2.Z0(subprintColor);

        Preconditions.checkColor("ctaColor", ctaColor);
        Preconditions.checkColor("backgroundColor", backgroundColor);
        Preconditions.checkColor("topSubprintColor", topSubprintColor);
        Preconditions.checkColor("subprintColor", subprintColor);

        // Pay deep links must parse, otherwise this throws.
        String floatingButtonDeepLink = deepLink;
        // Only a link whose parsed host equals "pay" gets the stricter parse; a link with any
        // other host, for example "home", is accepted without further checks.
        if (UriParser.parse(floatingButtonDeepLink).host.equals("pay")) {
            PayDeepLink.parseOrThrow(floatingButtonDeepLink);
        }

        // The card is optional. When present, its own validate runs last, after this object's
        // checks have passed.
        if (homeCardConfig != null) {
            homeCardConfig.validate();
        }
    }

    /**
     * Card settings nested in CoachingConfig. Like the outer validate, its validate stores
     * b2_2.Z0's result for color before checkColor, and color is the only field it checks; titles,
     * date format, images and videos pass unchecked.
     */
    public static class CardConfig implements Validatable {

        private String color;
        private String title;
        private String dateFormat;
        private String backgroundImage;
        private String fullWidthBackgroundImage;
        private String backgroundVideo;
        private String fullWidthBackgroundVideo;
        private boolean showCta;

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getBackgroundVideo() {
            return backgroundVideo;
        }

        public String getColor() {
            return color;
        }

        public String getDateFormat() {
            return dateFormat;
        }

        public String getFullWidthBackgroundImage() {
            return fullWidthBackgroundImage;
        }

        public String getFullWidthBackgroundVideo() {
            return fullWidthBackgroundVideo;
        }

        public String getTitle() {
            return title;
        }

        public boolean shouldShowCta() {
            return showCta;
        }

        @Override
        public void validate() throws RuntimeException {
            this.color = b2_2.Z0(this.color);
            Preconditions.checkColor("color", color);
        }
    }
}
