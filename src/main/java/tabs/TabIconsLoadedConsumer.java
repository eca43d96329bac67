/*
 * Receives an icon map, such as the one TabIconMapLoader builds, and forwards it to the view
 * through withView as a TabIconsDelivery.
 */
package tabs;

import app.functional.Callback;

import java.util.Map;

public final class TabIconsLoadedConsumer implements Callback {
    public final NavigationTabsPresenter presenter;

    public TabIconsLoadedConsumer(NavigationTabsPresenter navigationTabsPresenter) {
        this.presenter = navigationTabsPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.withView(new TabIconsDelivery((Map) obj));
    }
}
