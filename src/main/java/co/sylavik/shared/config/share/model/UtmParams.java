package co.sylavik.shared.config.share.model;

/**
 * The utm values (source, medium, campaign, term, content) that a shared link or a purchase
 * carries. Made through its Builder; builder() on a value starts from its fields.
 */
public final class UtmParams {

    private final String utmSource;
    private final String utmMedium;
    private final String utmCampaign;
    private final String utmTerm;
    private final String utmContent;

    private UtmParams(Builder builder) {
        this.utmSource = builder.utmSource;
        this.utmMedium = builder.utmMedium;
        this.utmCampaign = builder.utmCampaign;
        this.utmTerm = builder.utmTerm;
        this.utmContent = builder.utmContent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The utm values of a shared link: each one from the link's url parameters ("utm_source" ...)
     * where the link carries it, else the share config's value (null when neither has it).
     */
    public static UtmParams createFrom(ShareConfigs.Config config, java.util.Map urlParams) {
        return builder()
                .utmSource(pick(urlParams, "utm_source", config.getUtmSource()))
                .utmMedium(pick(urlParams, "utm_medium", config.getUtmMedium()))
                .utmCampaign(pick(urlParams, "utm_campaign", config.getUtmCampaign()))
                .utmTerm(pick(urlParams, "utm_term", config.getUtmTerm()))
                .utmContent(pick(urlParams, "utm_content", config.getUtmContent()))
                .build();
    }

    /**
     * The utm values a web subscription came with, the first (firstTouch) or the last touch. The
     * subscription record carries no utm data, so both are empty values.
     */
    public static UtmParams createFrom(co.sylavik.shared.data.source.remote.model.functionapi.WebSubscription webSubscription, boolean firstTouch) {
        return builder().build();
    }

    private static String pick(java.util.Map urlParams, String key, String fallback) {
        Object value = urlParams != null ? urlParams.get(key) : null;
        return value != null ? value.toString() : fallback;
    }

    /** A builder holding this value's fields. */
    public Builder toBuilder() {
        return new Builder().utmSource(utmSource).utmMedium(utmMedium).utmCampaign(utmCampaign)
                .utmTerm(utmTerm).utmContent(utmContent);
    }

    public String utmSource() {
        return utmSource;
    }

    public String utmMedium() {
        return utmMedium;
    }

    public String utmCampaign() {
        return utmCampaign;
    }

    public String utmTerm() {
        return utmTerm;
    }

    public String utmContent() {
        return utmContent;
    }

    public static final class Builder {
        private String utmSource;
        private String utmMedium;
        private String utmCampaign;
        private String utmTerm;
        private String utmContent;

        public Builder utmSource(String utmSource) {
            this.utmSource = utmSource;
            return this;
        }

        public Builder utmMedium(String utmMedium) {
            this.utmMedium = utmMedium;
            return this;
        }

        public Builder utmCampaign(String utmCampaign) {
            this.utmCampaign = utmCampaign;
            return this;
        }

        public Builder utmTerm(String utmTerm) {
            this.utmTerm = utmTerm;
            return this;
        }

        public Builder utmContent(String utmContent) {
            this.utmContent = utmContent;
            return this;
        }

        public UtmParams build() {
            return new UtmParams(this);
        }
    }
}
