package app.tips;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import presenter.BasePresenter;
import tabs.TabsView;

/**
 * Shows a tab tip's text on its tab (kind 14: the discussion tab's tip, NavigationTabsPresenter).
 */
public final class TipViewActions implements BasePresenter.ViewAction<TabsView> {
    public final String tip;
    public final int kind;

    public TipViewActions(String tip, int kind) {
        this.tip = tip;
        this.kind = kind;
    }

    @Override
    public final void accept2(TabsView view) {
        view.showTabBadge(Tab.DISCUSSION, tip, true);
    }
}
