package co.sylavik.shared.feature.profile.data.model;

import java.util.List;

/** One section of the profile screen's remote config: the items it shows, in order. */
public class ProfileScreenSection {
    private List<ProfileScreenItem> items;

    public List<ProfileScreenItem> getItems() {
        return items;
    }
}
