package callbacks;

/**
 * Gives a value on request (RitualCallbackDispatcher: a saved message, or null once a payload's
 * invalid entries are reported).
 */
public interface Producer {
    Object get();
}
