package app.tabsorder;

import app.task.Continuation;
import app.task.Task;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.List;
import java.util.Optional;

import tabs2.TabsDependencies;

/**
 * Kind 21 (app.auth.SessionContinuation 3): of the configured tab order, the first tab the screen
 * shows is the one to select (TabsView.showSelectedTab); none when no configured tab is shown.
 */
public final class TabsOrderMapper implements Continuation<List<Tab>, Optional<Tab>> {
    public final int kind;
    public final TabsDependencies dependencies;
    public final List<Tab> tabs;

    public TabsOrderMapper(int kind, TabsDependencies dependencies, List<Tab> tabs) {
        this.kind = kind;
        this.dependencies = dependencies;
        this.tabs = tabs;
    }

    @Override
    public Optional<Tab> continueWith(Task<List<Tab>> task) {
        for (Tab tab : task.getResult()) {
            if (tabs.contains(tab)) {
                return Optional.of(tab);
            }
        }
        return Optional.empty();
    }
}
