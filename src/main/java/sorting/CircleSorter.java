package sorting;

import java.util.Comparator;

/**
 * A circle list comparator chosen by kind. CircleListPresenter keeps kind 6 as its DEFAULT_SORTER,
 * but nothing sorts with it, so which order it gives is not shown: no kind is written yet.
 */
public final class CircleSorter implements Comparator<Object> {
    public final int kind;

    public CircleSorter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        throw new IllegalStateException("Unknown circle order " + this.kind);
    }
}
