/*
 * Screen contract the tab presenters drive: loading and tab visibility, selection, badges, icons,
 * labels and the enabled state.
 */
package tabs;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.List;
import java.util.Map;

import presenter.ScreenNamed;

public interface TabsView extends ScreenNamed {
    void hideBadges();

    void hideTabs();

    void setTabBadgeVisible(Tab tab, boolean visible);

    void setTabsEnabled(boolean enabled);

    void showLoading();

    void showSelectedTab(Tab tab);

    void showTabBadge(Tab tab, String str, boolean animated);

    /**
     * Receives the Tab-to-icon map that TabIconMapLoader builds; tabs with no icon are absent.
     */
    void showTabIcons(Map<Tab, String> map);

    void showTabLabels(Map<Tab, String> map);

    void showTabList(List list);

    void showTabs();

    /** Selects the selected tab again (app.sections.model.RefreshDayCommand 24). */
    void selectTab();
}
