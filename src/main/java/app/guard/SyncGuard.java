package app.guard;

import app.functional.Callback;

/**
 * Holds the listener told of a value once it is known (app.today2.ActionDispatcher: the
 * optional feedback link of a settings click). The listener is the Callback a task's subscribe
 * hands its result to.
 */
public final class SyncGuard {
    private SyncGuard() {
    }

    public interface EventListener extends Callback {
        void onSettingClicked(Object value);

        @Override
        default void accept(Object value) {
            onSettingClicked(value);
        }
    }
}
