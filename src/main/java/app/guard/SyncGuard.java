package app.guard;

/**
 * Holds the listener told of a value once it is known (app.today2.ActionDispatcher: the
 * optional feedback link of a settings click).
 */
public final class SyncGuard {
    private SyncGuard() {
    }

    public interface EventListener {
        void onSettingClicked(Object value);
    }
}
