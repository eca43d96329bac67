package co.sylavik.shared.ruleengine.data;

import co.sylavik.shared.data.enums.CardType;

/**
 * A card that a campaign posts on the Today screen, read from the campaign's JSON: its kind, the
 * texts and art it shows, its call to action and deeplink, and whether it can be dismissed or is
 * an offer. A card of a non-static kind keeps this whole JSON as its data.
 */
public class LifecycleCardConfig {
    private String id;
    private CardType type;
    private String data;
    private boolean dismissible;
    private boolean offer;
    private String title;
    private String subtitle;
    private String cta;
    private String color;
    private String color_cta;
    private String image;
    private String lottie_url;
    private String deeplink;
    private boolean pulse;

    public String getId() {
        return id;
    }

    public CardType getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public boolean isOffer() {
        return offer;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCta() {
        return cta;
    }

    public String getColor() {
        return color;
    }

    public String getColorCta() {
        return color_cta;
    }

    public String getImage() {
        return image;
    }

    public String getLottieUrl() {
        return lottie_url;
    }

    public String getDeeplink() {
        return deeplink;
    }

    /** Whether the card pulses to draw the eye until it is opened. */
    public boolean shouldPulse() {
        return pulse;
    }
}
