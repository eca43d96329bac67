package feed2;

import org.joda.time.DateTime;

/**
 * A timed offer card as the Today feed holds it: its texts, art and colours, the hours it lasts,
 * whether the countdown is hidden, the condition that removes it, and when it started.
 */
public abstract class TimedOfferModel {

    public abstract String getId();

    public abstract String getTitle();

    public abstract String getCta();

    public abstract String getDeeplink();

    public abstract String getImage();

    public abstract String getBackgroundColor();

    public abstract String getTextColor();

    public abstract String getCtaTextColor();

    public abstract String getCtaBackgroundColor();

    public abstract int getExpirationHours();

    public abstract boolean isHideCountDown();

    public abstract String getExclusionCondition();

    public abstract DateTime getStartDate();
}
