/*
 * Implements three interfaces over one captured list, with kind choosing the behavior: showing the
 * list on a view, filtering strings against it, or pairing tabs from it with their parents. The
 * invoke callback hands the list to the given object's y method.
 */
package app.purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.functional.ThrowingFunction;
import app.members.MemberListView;
import app.ritual2.AddHabitsView;
import app.ui.tabs.ListContainsPredicate;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import events.Disposable;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import tabs2.SecondaryTabsResolver;

public final class TabListFunction implements ThrowingFunction, BasePresenter.ViewAction, Disposable.RegistryCallback {
    public final int kind;
    public final List list;

    public TabListFunction(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void accept2(ScreenNamed viewScreen) {
        // Kind 1 expects a MemberListView, and every other kind casts to AddHabitsView.
        switch (kind) {
            case 1:
                ((MemberListView)viewScreen).showMembers(list);
                break;
            default:
                ((AddHabitsView)viewScreen).showHabits(list);
                break;
        }
    }

    @Override
    public Object apply3(Object object) {
        switch (kind) {
            case 0:
                // Keeps the personalities accepted by ListContainsPredicate(list, 2), preserving
                // their order.
                List<String> personalities = (List<String>) object;
                return personalities.stream()
                        .filter(new ListContainsPredicate(list, 2))
                        .collect(Collectors.toList());
            default: {
                Map<Tab, Tab> tabsToParent = (Map<Tab, Tab>) object;
                List<Tab> primaryTabs = SecondaryTabsResolver.DEFAULT_PRIMARY_TABS;
                List<Tab> secondaryTabs = (List<Tab>) list;
                Map<Tab, Tab> result = new HashMap<>();
                // A list tab is kept only if it is a default primary tab and its parent in the
                // given map is a default secondary tab. Example: for list [A, B], where A is
                // primary with secondary parent S and B is not primary, the result is {A: S}. Tabs
                // absent from the map are dropped.
                for (Tab secondaryTab : secondaryTabs) {
                    if (SecondaryTabsResolver.DEFAULT_PRIMARY_TABS.contains(secondaryTab)) {
                        Tab parentTab = tabsToParent.get(secondaryTab);
                        if (parentTab != null && SecondaryTabsResolver.DEFAULT_SECONDARY_TABS.contains(parentTab)) {
                            result.put(secondaryTab, parentTab);
                        }
                    }
                }
                return result;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((com.google.android.exoplayer2.x_2.c_2) obj).y(this.list);
    }
}
