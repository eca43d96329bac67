/*
 * Listens to one tab tooltip from MainTabsPresenter.showTabBadge and reports SUCCESS to the
 * presenter when the tooltip is hidden, clicked or cancelled. A click also selects the tooltip's
 * tab with no pending arguments.
 */
package app.ui.tabs;

import android.view.View;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import tabs.TooltipResult;

import tutorial.Tutorial;

public final class TabTooltipCallback extends Tutorial.StepListener {
    public final MainTabsPresenter owner;
    public final Tab tab;

    public TabTooltipCallback(MainTabsPresenter owner, Tab tab) {
        super();
        this.owner = owner;
        this.tab = tab;
    }

    @Override
    public final void onHidden() {
        owner.tooltipShowing = false;
        owner.presenter.onTooltipResult(TooltipResult.SUCCESS);
    }

    @Override
    public final void onClick(View clicked) {
        // Unlike onHidden and onCancel, this does not reset tooltipShowing itself.
        owner.presenter.onTooltipResult(TooltipResult.SUCCESS);
        owner.pendingArguments = null;
        owner.tabSelection.select(tab);
    }

    @Override
    public final void onCancel() {
        owner.tooltipShowing = false;
        owner.presenter.onTooltipResult(TooltipResult.SUCCESS);
    }
}
