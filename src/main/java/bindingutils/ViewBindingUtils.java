package bindingutils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks a view up among the children of a layout root, as view bindings do.
 */
public final class ViewBindingUtils {

    private ViewBindingUtils() {
    }

    /** The first view with the id inside one of rootView's direct children, or null. */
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
