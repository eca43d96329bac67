package co.sylavik.shared.feature.profile.data.model;

/**
 * The profile screen's remote config ("config_profile", read by ProfileScreenConfigSource): the
 * address its FAQ entry opens.
 */
public class ProfileScreenConfig {
    private String faqUrl;

    public String getFaqUrl() {
        return faqUrl;
    }
}
