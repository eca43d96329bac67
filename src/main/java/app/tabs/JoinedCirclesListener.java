/*
 * When the joined circles change, works out the tabs again only if the two given lists disagree on
 * whether any circle passes PredicateFilter 4; the list sizes are only logged.
 */
package app.tabs;

import co.sylavik.shared.Ln;

import app.circles.JoinedCirclesStorage;
import app.operation.PredicateFilter;

import java.util.List;
import java.util.stream.Stream;

public final class JoinedCirclesListener implements JoinedCirclesStorage.Listener {
    public final TabsProviderImpl provider;

    public JoinedCirclesListener(TabsProviderImpl tabsProviderImpl) {
        this.provider = tabsProviderImpl;
    }

    @Override
    public final void onCirclesChanged(List list, List list2) {
        String str = "TabsProviderImpl";
        TabsProviderImpl tabsProviderImpl = this.provider;
        tabsProviderImpl.cache.getClass();
        Stream stream = list.stream();
        boolean anyMatch = stream.anyMatch(new PredicateFilter(4));
        tabsProviderImpl.cache.getClass();
        boolean anyMatch2 = list2.stream().anyMatch(new PredicateFilter(4));
        int size = list.size();
        int size2 = list2.size();
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(size);
        objArr[1] = Integer.valueOf(size2);
        Ln.d(str, "joinedCirclesChanged, wasVisible: %d, isVisible: %d", objArr);
        // Example: a match in the first list and none in the second (true vs false) triggers an
        // update; matches in both lists, even with different counts, do not.
        if (anyMatch != anyMatch2) {
            tabsProviderImpl.updateCachedTabs();
        }
    }
}
