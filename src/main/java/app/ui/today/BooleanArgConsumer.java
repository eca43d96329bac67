/*
 * Pairs a captured object with a fixed boolean. Type 0 passes a circle id and the flag to a
 * MainView; any other type updates the selected state of one bottom navigation tab.
 */
package app.ui.today;

import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;

import java.util.function.Consumer;

import app.dispatch4.MainView;

import bottomnav.TabHolder;

public final class BooleanArgConsumer implements Consumer {

    public final int type;

    public final Object target;

    public final boolean flag;

    public BooleanArgConsumer(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object item) {
        int type = this.type;
        boolean flag = this.flag;
        Object target = this.target;
        switch (type) {
            case 0:
                Long circleId = (Long) target;
                MainView mainView = (MainView) item;
                int requestCode = TodayFragment.DEFAULT_VALUE;
                mainView.setCircleFeedEnabled(circleId, flag);
                return;
            default:
                BottomNavigationView bottomNavigationView = (BottomNavigationView) target;
                TabHolder tabHolder = (TabHolder) item;
                int defaultIndex = BottomNavigationView.DEFAULT_TAB_INDEX;
                bottomNavigationView.getClass();
                // A tab holder is marked selected only when its tab equals the view's selectedTab,
                // so applying this to every holder clears all the others. The flag goes through as
                // the second argument.
                tabHolder.view.setSelectedAnimated(tabHolder.tab == bottomNavigationView.selectedTab, flag);
                return;
        }
    }
}
