package bottomnav;

import android.view.View;

/** A tab's view in the bottom navigation: a plain tab or the central one. */
public interface BottomNavigationTabView {

    View getView();

    boolean isCentralTab();

    void setTab(TabItem item);

    void updateIcon(TabItem item);

    void setSelectedAnimated(boolean selected, boolean animated);

    void setBadgeState(boolean badgeVisible);

    default void setVisibility(int visibility) {
        getView().setVisibility(visibility);
    }
}
