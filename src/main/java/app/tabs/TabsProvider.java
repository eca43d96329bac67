/*
 * Supplies the tab list and a tab-to-tab mapping as tasks, and tells registered listeners of
 * changes through onTabsChanged.
 */
package app.tabs;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.List;
import java.util.Map;

import app.task.Task2;

public interface TabsProvider {
    void addListener(TabsListener tabsListener);

    Task2<Map<Tab, Tab>> getTabMapping(List<Tab> list);

    Task2<List<Tab>> getTabs();

    void removeListener(TabsListener tabsListener);

    public interface TabsListener {
        void onTabsChanged();
    }
}
