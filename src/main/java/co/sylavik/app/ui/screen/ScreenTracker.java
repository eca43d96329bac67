package co.sylavik.app.ui.screen;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen the user sees: BaseActivity sets itself here when it starts or resumes and clears
 * itself when it stops. The activity is held weakly.
 */
public final class ScreenTracker {
    public Reference<Activity> activityReference;

    private final List<Runnable> listeners = new ArrayList<>();

    public static final class Holder {
        public static final ScreenTracker INSTANCE = new ScreenTracker();

        private Holder() {
        }
    }

    public void setActivity(Activity activity) {
        if (activityReference != null && activityReference.get() == activity) {
            return;
        }
        activityReference = new WeakReference<>(activity);
        notifyActivityChanged();
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void notifyActivityChanged() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
