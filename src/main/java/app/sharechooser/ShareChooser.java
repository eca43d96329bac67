package app.sharechooser;

import android.content.ComponentName;

/**
 * The share chooser's contract: the app the user picks comes back to the listener as a result
 * holding the component of that app's share activity.
 */
public final class ShareChooser {

    private ShareChooser() {
    }

    /** Told which share target the user chose. */
    public interface Listener {
        void onShareTargetChosen(Result result);
    }

    /** The chosen share target. */
    public static final class Result {
        public final ComponentName component;

        public Result(ComponentName component) {
            this.component = component;
        }
    }
}
