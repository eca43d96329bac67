package co.sylavik.shared.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Small helpers that act on a value only when it has the expected type, and the listener of an
 * observed value.
 */
public final class Observables {

    private Observables() {
    }

    /** Told each new value of an observed source. */
    public interface ObservableListener {
        void onChanged(Object value);
    }

    /** Passes value to callback when it is an instance of type; otherwise does nothing. */
    public static <T> void runIfInstance(Object value, Class<T> type, Callbacks.Callback<? super T> callback) {
        if (type.isInstance(value)) {
            callback.accept(type.cast(value));
        }
    }

    /** Runs callback with the activity when it is an instance of type. */
    public static <T> void withActivity(Activity activity, Class<T> type, Callbacks.Callback<? super T> callback) {
        runIfInstance(activity, type, callback);
    }

    /**
     * Starts the screen of the given class from activity, with the extras that intentArgs puts on
     * the intent. A null activity (a detached fragment's) starts nothing.
     */
    public static void startActivity(Activity activity, Class<? extends Activity> screen, Callbacks.Callback<? super Intent> intentArgs) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, screen);
        intentArgs.accept(intent);
        activity.startActivity(intent);
    }
}
