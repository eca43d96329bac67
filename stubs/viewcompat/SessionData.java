// Stand-in for androidx core's ViewCompat under another name the app gives it: animate gives a
// view's property animation (one per view, kept while the view lives), ElevationImpl sets the
// elevation, handed on to androidx's ViewCompat (a stand-in too).
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class SessionData {
    private SessionData() {
    }

    public static ViewPropertyState animate(View view) {
        synchronized (ViewCompatHelper.propertyStates) {
            ViewPropertyState state = ViewCompatHelper.propertyStates.get(view);
            if (state == null) {
                state = new ViewPropertyState(view);
                ViewCompatHelper.propertyStates.put(view, state);
            }
            return state;
        }
    }

    public static final class ElevationImpl {
        private ElevationImpl() {
        }

        public static void setElevation(View view, float elevation) {
            ViewCompat.setElevation(view, elevation);
        }
    }
}
