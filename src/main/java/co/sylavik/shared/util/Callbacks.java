package co.sylavik.shared.util;

/**
 * Callback types shared by the Observables helpers.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /** Receives one value. */
    public interface Callback<T> {
        void accept(T value);
    }
}
