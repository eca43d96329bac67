package co.sylavik.shared.config.share.model;

import java.util.Map;

/**
 * The share settings from remote config: the share and tracker ids, and one {@link Config} per
 * share key.
 */
public class ShareConfigs {

    /** The key of the settings used where a share's own key has none. */
    public static final String DEFAULT_KEY = "default";

    private String shareId;
    private String trackerId;
    private Map<String, Config> configs;

    public String getShareId() {
        return shareId;
    }

    public String getTrackerId() {
        return trackerId;
    }

    /** The settings under the "default" key, or null when none are configured. */
    public Config getDefaultConfig() {
        return getConfigForKey(DEFAULT_KEY);
    }

    /** The settings for a share key, or null when none are configured. */
    public Config getConfigForKey(String key) {
        return configs != null ? configs.get(key) : null;
    }

    /**
     * How one kind of share is made: the link and picture it shares (with its social and preview images), how the choices are
     * shown, the landing page, the UTM
     * values its links carry and whether links of referred users are rewritten.
     */
    public static class Config {
        private String shareLink;
        private String shareImage;
        private String landingPage;
        private Boolean referred;
        private UtmParams utm;
        private String socialSi;
        private String socialSt;
        private String socialSd;
        private String imagePreview;
        private ShareOptionPresentation presentation;
        /** Set once shareLink holds the shortened link, so it is not shortened again. */
        private boolean shareLinkShorten;

        /** A copy to change for one share, so the configured values stay; null stays null. */
        public static Config copy(Config config) {
            if (config == null) {
                return null;
            }
            Config copy = new Config();
            copy.shareLink = config.shareLink;
            copy.shareImage = config.shareImage;
            copy.landingPage = config.landingPage;
            copy.referred = config.referred;
            copy.utm = config.utm;
            copy.socialSi = config.socialSi;
            copy.socialSt = config.socialSt;
            copy.socialSd = config.socialSd;
            copy.imagePreview = config.imagePreview;
            copy.presentation = config.presentation;
            copy.shareLinkShorten = config.shareLinkShorten;
            return copy;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public void setSocialSi(String socialSi) {
            this.socialSi = socialSi;
        }

        /** The social preview's image, title and description that the dynamic link carries. */
        public String getSocialSi() {
            return socialSi;
        }

        public String getSocialSt() {
            return socialSt;
        }

        public String getSocialSd() {
            return socialSd;
        }

        public void setImagePreview(String imagePreview) {
            this.imagePreview = imagePreview;
        }

        public void setPresentation(ShareOptionPresentation presentation) {
            this.presentation = presentation;
        }

        public String getShareLink() {
            return shareLink;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public boolean isShareLinkShorten() {
            return shareLinkShorten;
        }

        public void setShareLinkShorten(boolean shareLinkShorten) {
            this.shareLinkShorten = shareLinkShorten;
        }

        /** Keeps the shortened link in place of the configured one. */
        public void markShareLinkAsShorten(String shortLink) {
            this.shareLink = shortLink;
            this.shareLinkShorten = true;
        }

        public String getShareImage() {
            return shareImage;
        }

        public String getLandingPage() {
            return landingPage;
        }

        public Boolean getReferred() {
            return referred;
        }

        public UtmParams getUtm() {
            return utm;
        }

        public String getUtmSource() {
            return utm != null ? utm.utmSource() : null;
        }

        public String getUtmMedium() {
            return utm != null ? utm.utmMedium() : null;
        }

        public String getUtmCampaign() {
            return utm != null ? utm.utmCampaign() : null;
        }

        public String getUtmTerm() {
            return utm != null ? utm.utmTerm() : null;
        }

        public String getUtmContent() {
            return utm != null ? utm.utmContent() : null;
        }

        public boolean hasUtmSource() {
            return getUtmSource() != null;
        }

        public boolean hasUtmMedium() {
            return getUtmMedium() != null;
        }

        public boolean hasUtmCampaign() {
            return getUtmCampaign() != null;
        }

        public boolean hasUtmTerm() {
            return getUtmTerm() != null;
        }

        public boolean hasUtmContent() {
            return getUtmContent() != null;
        }
    }
}
