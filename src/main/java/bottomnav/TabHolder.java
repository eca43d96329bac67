package bottomnav;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

/** One of the bottom navigation's tab views and the tab it shows now (null while hidden). */
public final class TabHolder {
    public final BottomNavigationTabView view;
    public Tab tab;

    public TabHolder(BottomNavigationTabView view) {
        this.view = view;
    }
}
