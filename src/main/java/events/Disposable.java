package events;

import util.FlagSet;

/**
 * The callbacks a listener registry hands each of its listeners in turn.
 */
public final class Disposable {
    private Disposable() {
    }

    /** Called once for every registered listener. */
    public interface RegistryCallback<T> {
        void invoke(T listener);
    }

    /** Called once for every value of an iteration, and at its end with the flags of that step. */
    public interface IterationCallback<T> {
        void invoke(T value);

        void onIterationFinished(T value, FlagSet flags);
    }
}
