package viewlookup;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among a layout's descendants, as view bindings do. */
public final class ViewLookup {

    private ViewLookup() {
    }

    /** The descendant of rootView with that id, or null. */
    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
