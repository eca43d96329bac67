/*
 * Bundles a selected tab and whether the change is animated into a Consumer; applying it to a
 * selection listener reports that tab to it, so one object can notify each listener in turn.
 */
package bottomnav;

import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.function.Consumer;

/** Tells a selection listener that the given tab was selected. */
public final class TabSelectedNotifier implements Consumer<BottomNavigationView.OnTabSelectionListener> {
    public final Tab tab;
    public final boolean animated;

    public TabSelectedNotifier(Tab tab, boolean animated) {
        this.tab = tab;
        this.animated = animated;
    }

    @Override
    public void accept(BottomNavigationView.OnTabSelectionListener listener) {
        listener.onTabSelected(tab, animated);
    }
}
