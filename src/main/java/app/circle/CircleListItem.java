package app.circle;

import circles3.CachedCircle;

/**
 * One row of the circle list: the cached circle it shows. app.operation.OperationFilter (case 11)
 * keeps the rows whose circle is joined.
 */
public final class CircleListItem {
    private final CachedCircle circle;

    public CircleListItem(CachedCircle circle) {
        this.circle = circle;
    }

    public CachedCircle getCircle() {
        return circle;
    }
}
