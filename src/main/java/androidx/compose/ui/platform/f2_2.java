package androidx.compose.ui.platform;

import android.widget.TextView;

import bottomnav.TabItem;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.List;

/**
 * The project's own tab and button helpers that its shipped build keeps under this shrunk name
 * (not Compose): the bottom navigation's tab lookup and a button's text colour from a resource.
 */
public final class f2_2 {

    /** The index of the item that shows the tab, or -1 when no item does. */
    public static int j(List<TabItem> items, Tab tab) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).tab == tab) {
                return i;
            }
        }
        return -1;
    }

    /** Sets a button's (or any text view's) text colour from a colour resource. */
    public static void n(TextView view, int colorRes) {
        view.setTextColor(view.getContext().getColor(colorRes));
    }
}
