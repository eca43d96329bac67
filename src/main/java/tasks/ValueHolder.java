package tasks;

/**
 * One value handed from a background task to the code that runs after it; empty until set.
 */
public final class ValueHolder<T> {
    private volatile T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
