package sorting;

import java.util.Comparator;

import app.circle.OwnedCircle;

/**
 * A circle list comparator chosen by kind. Kind 6, CircleListPresenter's DEFAULT_SORTER, orders the
 * joined circles by their config's priority, highest first (as app.wiring3.PriorityOrdering orders
 * posts by their circle's).
 */
public final class CircleSorter implements Comparator<Object> {
    public final int kind;

    public CircleSorter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.kind == 6) {
            return Integer.compare(((OwnedCircle) second).config.getPriority(), ((OwnedCircle) first).config.getPriority());
        }
        throw new IllegalStateException("Unknown circle order " + this.kind);
    }
}
