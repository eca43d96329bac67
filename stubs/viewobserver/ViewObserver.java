// Stand-in for the Facebook SDK's codeless-events observer of an activity's views (a renamed
// package of the shipped build): the activity it watches, held weakly, and the observers by
// activity. The scan itself is the app dispatcher's case that runs on it.
package viewobserver;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ViewObserver {
    /** The observer of each activity, by the activity's identity hash. */
    public static final HashMap<Integer, ViewObserver> observers = new HashMap<>();

    public final Reference<Activity> activityReference;

    public ViewObserver(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }
}
