/*
 * Wraps a tab icon map: as a view action it shows the icons on a TabsView, and as a callback it
 * passes the map and the received error to DefaultNamespaceImpl.onCirclesJoinFailed.
 */
package tabs;

import co.sylavik.shared.ruleengine.namespaces.DefaultNamespaceImpl;

import app.functional.Callback;

import java.util.Map;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class TabIconsDelivery implements BasePresenter.ViewAction, Callback {
    public final Map icons;

    public TabIconsDelivery(Map map) {
        this.icons = map;
    }

    @Override
    public final void accept2(ScreenNamed screen) {
        ((TabsView) screen).showTabIcons(this.icons);
    }

    @Override
    public final void accept(Object obj) {
        DefaultNamespaceImpl.onCirclesJoinFailed(this.icons, (Exception) obj);
    }
}
