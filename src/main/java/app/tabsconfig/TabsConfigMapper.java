package app.tabsconfig;

import app.task.Continuation;
import app.task.Task;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.ArrayList;
import java.util.List;

import remoteconfig.RemoteConfig;
import tabs2.TabsDependencies;

/**
 * Kind 18 (app.auth.SessionContinuation 3): the loaded tab order becomes tabs, in the configured
 * order. Names are section names, spaces ignored, as ProvideTabsUseCase splits them; unknown names
 * and sections without a tab are left out. A failed or empty load gives no tabs.
 */
public final class TabsConfigMapper implements Continuation<String, List<Tab>> {
    public final TabsDependencies dependencies;
    public final int kind;

    public TabsConfigMapper(TabsDependencies dependencies, int kind) {
        this.dependencies = dependencies;
        this.kind = kind;
    }

    @Override
    public List<Tab> continueWith(Task<String> task) {
        List<Tab> tabs = new ArrayList<>();
        if (task.isFaulted()) {
            Ln.w("TabsConfigMapper", task.getError(), "Cannot load the tabs order");
            return tabs;
        }
        String order = task.getResult();
        if (order == null || order.isEmpty()) {
            return tabs;
        }
        for (String name : order.replace(" ", "").split(",")) {
            Tab tab = dependencies.progress.toTab(RemoteConfig.HomeSection.fromName(name), null);
            if (tab != null) {
                tabs.add(tab);
            }
        }
        return tabs;
    }
}
