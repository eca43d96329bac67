package viewbinding;

import android.view.View;

/**
 * Looks up the views a hand-made view binding needs; a missing one gives null, which the binding
 * reports with the id it could not find.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findViewById(int id, View root) {
        return root.findViewById(id);
    }
}
