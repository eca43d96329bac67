/*
 * Abstract timed offer card config that exposes raw offer fields, with factories that build
 * TimedOfferItem values and Optional views over the raw expiry and exclusion values. fromJson
 * copies a TimedOfferConfigJson into create. create puts a fixed default in place of the image and
 * each of the four colours when b2_2.v0 reports true for them, and derives the countdown flag from
 * the expiry hours.
 */
package feed2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.ruleengine.data.CardConfig;
import co.sylavik.shared.ruleengine.data.TimedOfferConfigJson;

import java.util.Optional;

import org.joda.time.DateTime;

public abstract class TimedOfferBase implements CardConfig {
    public abstract String getOfferId();

    public abstract String getTitle();

    public abstract String getCta();

    public abstract String getDeeplink();

    public abstract String getImage();

    public abstract String getBackgroundColor();

    public abstract String getTextColor();

    public abstract String getCtaTextColor();

    public abstract String getCtaBackgroundColor();

    public abstract int getRawExpirationHours();

    public abstract boolean isHideCountDown();

    public abstract String getRawExclusionCondition();

    public abstract DateTime getStartDate();

    /**
     * Text fields, expiry and exclusion condition pass through unchanged; only the image and the
     * colours can get defaults.
     */
    public static TimedOfferItem create(String id, String title, String cta, String deeplink, String image,
                                        String backgroundColor, String textColor, String ctaTextColor, String ctaBackgroundColor,
                                        int expirationHours, String exclusionCondition, DateTime startDate) {
        // hide countdown if expirationHours is not > 0
        boolean hideCountDown = expirationHours <= 0;

        return new TimedOfferItem(
                id,
                title,
                cta,
                deeplink,
                b2_2.v0(image) ? "image://img_offer_shell" : image,
                b2_2.v0(backgroundColor) ? "#F6F5FF" : backgroundColor,
                b2_2.v0(textColor) ? "#251C93" : textColor,
                b2_2.v0(ctaTextColor) ? "#FFFFFF" : ctaTextColor,
                b2_2.v0(ctaBackgroundColor) ? "#251C93" : ctaBackgroundColor,
                expirationHours,
                hideCountDown,
                exclusionCondition,
                startDate
        );
    }

    /**
     * The start date comes from the caller, not from the JSON.
     */
    public static TimedOfferItem fromJson(TimedOfferConfigJson json, DateTime startDate) {
        return create(
                json.id,
                json.title,
                json.cta,
                json.deeplink,
                json.image,
                json.backgroundColor,
                json.textColor,
                json.ctaTextColor,
                json.ctaBackgroundColor,
                json.expirationHours,
                json.exclusionCondition,
                startDate
        );
    }

    /**
     * A null raw condition becomes Optional.empty().
     */
    @Override
    public final Optional<String> getExclusionCondition() {
        return Optional.ofNullable(getRawExclusionCondition());
    }

    /**
     * Only exactly 0 maps to empty: 24 gives Optional.of(24) with the countdown shown, while -1
     * gives Optional.of(-1) even though create hid its countdown.
     */
    @Override
    public final Optional<Integer> getExpirationHours() {
        return (getRawExpirationHours() == 0) ? Optional.empty() : Optional.of(getRawExpirationHours());
    }
}
