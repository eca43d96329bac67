/*
 * Abstract tab-bar presenter over a TabsView; NavigationTabsPresenter implements these operations
 * for selection, tab actions, tooltip results, tutorial checks, refresh and reload.
 */
package tabs;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import presenter.BasePresenter;

public abstract class TabsPresenter extends BasePresenter<TabsView> {
    public abstract void checkTutorialState();

    public abstract void onTabAction(Tab tab);

    public abstract void onTooltipResult(TooltipResult tooltipResult);

    public abstract void refresh();

    public abstract void reload();

    public abstract void selectTab(Tab tab);

    public TabsPresenter() {
    }
}
