package co.sylavik.shared.mvp.widget.infographic.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily infographic from remote config: the infographic images, shown one a day, and the
 * deeplink their card opens.
 */
public class DailyInfographicConfig {
    private String deeplink;
    private List<String> images = new ArrayList<>();

    public String getDeeplink() {
        return deeplink;
    }

    public List<String> getImages() {
        return images;
    }

    /** The image URLs, which are also the cards' ids. */
    public List<String> getUrls() {
        return images;
    }
}
