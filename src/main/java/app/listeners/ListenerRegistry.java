package app.listeners;

import java.util.ArrayList;

/**
 * The listeners of one event source (a player, a calendar feed) and the callbacks that are run on
 * each of them. Whoever changes the list holds its lock.
 */
public class ListenerRegistry<T> {

    /** Run once for each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }

    /** Run once for each listener of a registry. */
    public interface RegistryCallback<T> {
        void invoke(T listener);
    }

    /** Run for each listener once a round of events is over, with the flags of those events. */
    public interface FinishedEvent<T> {
        void onFinished(T listener, FlagBits flags);
    }

    public final ArrayList<T> listeners = new ArrayList<>();
}
