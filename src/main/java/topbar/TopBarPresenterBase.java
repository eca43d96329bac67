/*
 * Declares the view events and the stats load that TopBarPresenter implements, on a BasePresenter
 * bound to TopBarView.
 */
package topbar;

import co.sylavik.shared.data.TopBarConfig;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import presenter.BasePresenter;

public abstract class TopBarPresenterBase extends BasePresenter<TopBarView> {
    public abstract void onButtonClicked(TopBarConfig.ButtonConfig button);

    public abstract void onGoldenTriangleClicked();

    public abstract void onTabSelected(Tab tab);

    public abstract void loadGoldenTriangleStats();
}
