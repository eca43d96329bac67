// Stand-in for the Facebook SDK's view-hierarchy helper (a renamed package of the shipped build):
// the views under a root and the text a view shows.
package viewobserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchyUtils {
    private ViewHierarchyUtils() {
    }

    /** Every view below root, depth first; root itself is not included. */
    public static List<View> collectViews(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> into) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            into.add(child);
            collect(child, into);
        }
    }

    /** The text a TextView shows, trimmed; empty for any other view. */
    public static String getViewText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString().trim();
        }
        return "";
    }
}
