package co.sylavik.shared.util;

import java.util.function.Supplier;

/**
 * Makes Lazy values.
 */
public final class Lazies {
    private Lazies() {
    }

    /**
     * A Lazy that asks the supplier once, on the first get, and keeps what it gave.
     */
    public static <T> Lazy<T> scoped(Supplier<? extends T> supplier) {
        return new Lazy<T>() {
            private boolean made;
            private T value;

            @Override
            public synchronized T get() {
                if (!made) {
                    value = supplier.get();
                    made = true;
                }
                return value;
            }
        };
    }
}
