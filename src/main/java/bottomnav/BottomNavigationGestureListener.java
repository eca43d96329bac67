/*
 * Turns taps on the bottom navigation into tab selection: a tap over a tab selects that tab in the
 * view it was made for.
 */
package bottomnav;

import android.view.GestureDetector;
import android.view.MotionEvent;

import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;

/** A tap on the bottom navigation selects the tab under it. */
public final class BottomNavigationGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BottomNavigationView view;

    public BottomNavigationGestureListener(BottomNavigationView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        int index = view.getTabIndexAt(event);
        // A negative index means the tap hit no tab; returning false leaves the event unconsumed.
        if (index < 0) {
            return false;
        }
        view.setSelected(view.currentTabs.get(index).tab, true);
        return true;
    }
}
