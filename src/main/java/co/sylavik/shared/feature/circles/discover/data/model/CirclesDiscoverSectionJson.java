package co.sylavik.shared.feature.circles.discover.data.model;

import java.util.List;

/**
 * One section of the circles discover screen in its remote config: a title, an optional
 * subtitle, and the ids of the circles it lists, in order.
 */
public class CirclesDiscoverSectionJson {

    private String title;
    private String subtitle;
    private List<String> circleIds;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getCircleIds() {
        return circleIds;
    }
}
