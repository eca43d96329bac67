package discover;

import app.circle2.CircleConfig;
import app.circles3.CircleItem;

/**
 * A circle offered in a circles discover section: its config and whether the user has joined it.
 */
public final class DiscoverCircleItem implements CircleItem {
    public final CircleConfig circle;
    public final boolean joined;

    public DiscoverCircleItem(CircleConfig circle, boolean joined) {
        this.circle = circle;
        this.joined = joined;
    }

    @Override
    public String getId() {
        return circle.getId();
    }
}
