package insets;

/**
 * An inset callback that runs only when the value changes: lastValue holds the value last handed
 * to callback (a Kotlin Function1 taking the Int), none before the first.
 */
public final class DistinctCallback {
    public int lastValue = Integer.MIN_VALUE;
    public final Object callback;

    public DistinctCallback(Object callback) {
        this.callback = callback;
    }
}
