package discover;

import app.circle2.CircleConfig;
import app.circles3.CircleItem;
import widgets.WidgetState;

/**
 * A circle offered in a circles discover section: its config and whether the user has joined it.
 * It is its own widget: hidden and dismissed start false and are set by whoever hides or dismisses it.
 */
public final class DiscoverCircleItem implements CircleItem, WidgetState, WidgetState.Widget {
    public final CircleConfig circle;
    public final boolean joined;
    public boolean hidden;
    public boolean dismissed;

    public DiscoverCircleItem(CircleConfig circle, boolean joined) {
        this.circle = circle;
        this.joined = joined;
    }

    @Override
    public String getId() {
        return circle.getId();
    }

    @Override
    public String getName() {
        return circle.getName();
    }

    @Override
    public WidgetState.Widget getWidget() {
        return this;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean isDismissed() {
        return dismissed;
    }
}
