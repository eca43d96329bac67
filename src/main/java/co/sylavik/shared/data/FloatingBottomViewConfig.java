/*
 * Holds the settings of a floating bottom bar: call-to-action text, colors and deep link, an
 * optional negative button, two subprint lines, a delay and animation flags. validate requires the
 * deep link and CTA text, replaces six color fields with their b2_2.Z0 results and checks each as
 * a color, then gives deep links with a pay host an extra parse through PayDeepLink.
 */
package co.sylavik.shared.data;

import androidx.compose.ui.platform.b2_2;

import validation.Preconditions;
import app.pay.deeplink.PayDeepLink;
import uriparse.UriParser;

import java.io.Serializable;

public class FloatingBottomViewConfig implements Serializable, Validatable {
    private boolean showCtaRightCaret;
    /**
     * Integer rather than int, so an unset size reads as null instead of 0.
     */
    private Integer topSubprintSize;
    private Integer subprintSize;
    private boolean showTerms;
    private String deepLink;
    private String ctaText;
    private String ctaColor;
    private String backgroundColor;
    private String negativeButtonTextColor;
    private String negativeButtonBackgroundColor;
    private String topSubprintText;
    private String topSubprintColor;
    private String subprintText;
    private String subprintColor;
    /**
     * Starts at 0, so the getter returns 0 when no delay is set.
     */
    private int showWebfloatingButtonDelay = 0;
    private boolean showPulseAnimation;
    private boolean showNegativeButtonPulseAnimation;
    /**
     * buttonColor is neither rewritten nor checked by validate.
     */
    private String buttonColor;
    private String negativeButtonText;

    public FloatingBottomViewConfig() {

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

    /**
     * Exposes the deepLink field under a different name; ctaText likewise comes back from
     * getFloatingButtonText.
     */
    public String getFloatingButtonDeepLink() {
        return deepLink;
    }

    public String getFloatingButtonText() {
        return ctaText;
    }

    public String getNegativeButtonBackgroundColor() {
        return negativeButtonBackgroundColor;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getNegativeButtonTextColor() {
        return negativeButtonTextColor;
    }

    public int getShowWebfloatingButtonDelay() {
        return showWebfloatingButtonDelay;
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

    public String getTopSubprintColor() {
        return topSubprintColor;
    }

    public Integer getTopSubprintSize() {
        return topSubprintSize;
    }

    public String getTopSubprintText() {
        return topSubprintText;
    }

    public boolean isShowTerms() {
        return showTerms;
    }

    public boolean shouldShowCtaRightCaret() {
        return showCtaRightCaret;
    }

    public boolean shouldShowPulseAnimation() {
        return showPulseAnimation;
    }

    public boolean showSecondaryButtonPulseAnimation() {
        return showNegativeButtonPulseAnimation;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(deepLink, "expected a non-null reference for %s", "deepLink");
        Preconditions.checkNotNull(ctaText, "expected a non-null reference for %s", "ctaText");

        // Each color is replaced by its b2_2.Z0 result before any checkColor runs, so all six
        // fields are rewritten even if a later color check throws.
        ctaColor = b2_2.Z0(ctaColor);
        backgroundColor = b2_2.Z0(backgroundColor);
        negativeButtonTextColor = b2_2.Z0(negativeButtonTextColor);
        negativeButtonBackgroundColor = b2_2.Z0(negativeButtonBackgroundColor);
        topSubprintColor = b2_2.Z0(topSubprintColor);
        subprintColor = b2_2.Z0(subprintColor);

        Preconditions.checkColor("ctaColor", ctaColor);
        Preconditions.checkColor("backgroundColor", backgroundColor);
        Preconditions.checkColor("negativeButtonTextColor", negativeButtonTextColor);
        Preconditions.checkColor("negativeButtonBackgroundColor", negativeButtonBackgroundColor);
        Preconditions.checkColor("topSubprintColor", topSubprintColor);
        Preconditions.checkColor("subprintColor", subprintColor);

        // Only a link whose parsed host is exactly the string pay goes through
        // PayDeepLink.parseOrThrow; any other host passes with just the non-null check above. The
        // host comparison is case-sensitive, so a host written in other letter cases does not
        // trigger the extra parse.
        if (deepLink != null) {
            String product = UriParser.parse(deepLink).host;
            if (product.equals("pay")) {
                PayDeepLink.parseOrThrow(deepLink);
            }
        }
    }
}
