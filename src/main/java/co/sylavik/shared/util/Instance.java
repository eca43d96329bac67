package co.sylavik.shared.util;

/**
 * The Lazy that InstanceProvider hands out, a new one on each get(). It is made empty: get() gives
 * the value it holds, null until one is set.
 */
public final class Instance<T> implements Lazy<T> {
    public T value;

    @Override
    public T get() {
        return value;
    }
}
