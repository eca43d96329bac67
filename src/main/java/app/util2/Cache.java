package app.util2;

import kotlin.jvm.functions.Function0;

/**
 * Values made on demand. Each Entry belongs to a cache and makes its value with its supplier;
 * newResult gives what an entry holds before (or instead of) a made value.
 */
public final class Cache {

    /** Told about a cache's entries; no line of the program calls a member of it yet. */
    public interface Listener {
    }

    public abstract static class Entry<T> {
        public final Cache cache;
        public final Function0 supplier;

        protected Entry(Cache cache, Function0 supplier) {
            this.cache = cache;
            this.supplier = supplier;
        }

        public abstract Result<T> newResult(boolean flag);
    }

    /** A value with whether it was made by the supplier. */
    public static final class Result<T> {
        public final T value;
        public final boolean made;

        public Result(T value, boolean made) {
            this.value = value;
            this.made = made;
        }
    }
}
