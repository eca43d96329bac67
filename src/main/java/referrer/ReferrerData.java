/*
 * Carries five UTM values in final fields, copied from a Builder whose public fields a caller sets
 * beforehand; any field left unset stays null.
 */
package referrer;

/**
 * The UTM values a share hands on as its referrer; unset values are null.
 */
public final class ReferrerData {
    public final String utmSource;
    public final String utmCampaign;
    public final String utmContent;
    public final String utmMedium;
    public final String utmTerm;

    /**
     * Reads each builder field once here, so later changes to the builder leave this object as it
     * is; a null builder throws NullPointerException.
     */
    public ReferrerData(Builder builder) {
        this.utmSource = builder.utmSource;
        this.utmCampaign = builder.utmCampaign;
        this.utmContent = builder.utmContent;
        this.utmMedium = builder.utmMedium;
        this.utmTerm = builder.utmTerm;
    }

    public static final class Builder {
        public String utmSource;
        public String utmCampaign;
        public String utmContent;
        public String utmMedium;
        public String utmTerm;
    }
}
