package co.sylavik.shared.feature.profile.data.model;

import java.util.List;

/**
 * The profile screen's remote config ("config_profile", read by ProfileScreenConfigSource): the
 * address its FAQ entry opens and the sections it lists.
 */
public class ProfileScreenConfig {
    private String faqUrl;
    private List<ProfileScreenSection> sections;

    public String getFaqUrl() {
        return faqUrl;
    }

    public List<ProfileScreenSection> getSections() {
        return sections;
    }
}
