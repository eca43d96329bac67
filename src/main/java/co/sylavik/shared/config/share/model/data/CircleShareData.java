package co.sylavik.shared.config.share.model.data;

import app.circle2.CircleConfig;

/**
 * A circle to share and the link to its feed.
 */
public class CircleShareData {

    private final CircleConfig circle;
    private final String link;

    public CircleShareData(CircleConfig circle, String link) {
        this.circle = circle;
        this.link = link;
    }

    public CircleConfig getCircle() {
        return circle;
    }

    public String getLink() {
        return link;
    }
}
