package app.loading;

/**
 * A load whose result is handed to a listener (callbacks3.CallbackAdapter is one, its onLoaded
 * picking the action by type).
 */
public interface LoadTask {
    interface Listener {
        void onLoaded(Object result);
    }
}
