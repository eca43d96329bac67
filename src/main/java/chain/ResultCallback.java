package chain;

/**
 * Told the outcome of a chained step (RitualCallbackDispatcher: the login error to show, or the
 * cache miss of a file path).
 */
public interface ResultCallback {
    void onResult(Object value);
}
